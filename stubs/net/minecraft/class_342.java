// Stand-in for Minecraft's text field (intermediary class_342); it is not Minecraft.
package net.minecraft;

import java.util.function.Consumer;

public final class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder = class_2561.method_43473();
    private Consumer<String> listener = text -> { };

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * The game's field cuts the text to its length limit and calls the change listener; this stub
     * only stores it.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /** Stand-in game: the user types these characters at the end of the text. */
    public void type(String characters) {
        this.text += characters;
        listener.accept(this.text);
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        boolean empty = text.isEmpty();
        context.method_27535(renderer, empty ? placeholder : class_2561.method_43470(text), x + 4, y + (height - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0);
    }
}
