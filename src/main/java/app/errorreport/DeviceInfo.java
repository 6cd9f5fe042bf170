/*
 * Builds a report's device context from one ClientInfo: the constructor wraps it in device, OS and
 * app sections, and toJson nests their JSON under the keys device, os and app.
 */
package app.errorreport;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements JsonConvertible{
    private DeviceContext deviceInfo;
    private OsJson osInfo;
    private AppJson appInfo;
    public DeviceInfo(ClientInfo cinfo){
        deviceInfo=new DeviceContext(cinfo);
        osInfo=new OsJson(cinfo);
        appInfo=new AppJson(cinfo);
    }


    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Each section is added only when present, so a null one leaves its key out.
        if (this.deviceInfo != null){
            json.put("device",this.deviceInfo.toJson());
        }
        if (this.osInfo != null){
            json.put("os",this.osInfo.toJson());
        }
        if (this.appInfo != null){
            json.put("app",this.appInfo.toJson());
        }
        return json;
    }
}
