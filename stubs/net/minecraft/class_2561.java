// Stand-in for Minecraft's text (intermediary class_2561): a literal string with an optional formatting; it is not Minecraft.
package net.minecraft;

public final class class_2561 {
    private final String string;
    final class_124 formatting;

    private class_2561(String string, class_124 formatting) {
        this.string = string;
        this.formatting = formatting;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string, null);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public String getString() {
        return string;
    }

    public class_2561 method_27692(class_124 formatting) {
        // A new text here; Minecraft's formatted changes and returns the same text.
        return new class_2561(string, formatting);
    }
}
