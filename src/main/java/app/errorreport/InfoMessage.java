/*
 * BaseEvent subtype serialized with type "info" at INFO level, with its argument used as the
 * category.
 */
package app.errorreport;

@SuppressWarnings ("unused")
 public class InfoMessage extends BaseEvent {

    public InfoMessage(String message) {
        super(message, Level.INFO);
    }

    @Override
    String getType() {
        return "info";
    }
}
