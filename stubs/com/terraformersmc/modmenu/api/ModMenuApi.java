// Stand-in for Mod Menu's ModMenuApi, the `modmenu` entrypoint; it is not Mod Menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract in this stub; Mod Menu gives it a default that returns no screen.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
