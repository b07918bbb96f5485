/*
 * Holds no settings; the Builder only creates a new empty style on each call.
 */
package styles;

/**
 * The look of a TemplateView; the default style keeps the template's own colours.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
