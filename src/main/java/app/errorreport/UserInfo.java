/*
 * Snapshots the user id and username from a ClientInfo when built and serializes them under the
 * keys id and username.
 */
package app.errorreport;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements JsonConvertible {
   private final String userId;
   private final String username;
   private final Map<String,String> extras=new HashMap<String,String>();

   public UserInfo(ClientInfo clientInfo){
       userId=clientInfo.getUserId();
       username=clientInfo.getUsername();
   }

    @Override
    public JSONObject toJson() throws JSONException {
        // JSONObject.put with a null value removes the key, so a null id or username leaves that
        // key out.
        JSONObject json = new JSONObject()
                .put("id",userId)
                .put("username",username);
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
