/*
 * BaseEvent subtype that serializes with type "debug" at INFO level, using its argument as the
 * category.
 */
package app.errorreport;

 public class DebugMessage extends BaseEvent {
    public DebugMessage(String message) {
        super(message, Level.INFO);
    }

    @Override
    String getType() {
        return "debug";
    }
}
