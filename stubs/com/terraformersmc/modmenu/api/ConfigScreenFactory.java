// Stand-in for Mod Menu's ConfigScreenFactory; it is not Mod Menu. Mod Menu calls create when the mod's config button is pressed.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
