// The example: it plays the game's part for the mod, on the stand-in game, and is not in the mod's jar.
// It starts the mod as Fabric does, puts a player in a world, runs ticks, draws an in-game frame, opens
// the editor with its key and the settings screen through Mod Menu, and writes each frame to run/.
package example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_640;
import net.minecraft.class_6880;
import net.minecraft.class_746;

public final class HudExample {
    private HudExample() {
    }

    /** A fresh game, then every `client` entrypoint of fabric.mod.json, as Fabric starts the mod. */
    public static class_310 start() {
        class_310 client = class_310.start();
        // Only client entrypoints run here; Fabric runs main entrypoints before them.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    /** Mod Menu's config button: the `modmenu` entrypoint's screen, shown over the given one. */
    public static void openConfigScreen(class_310 client) {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(api.getModConfigScreenFactory().create(client.screen));
    }

    /** A player standing in a world, with nothing worn or held. */
    public static class_746 enterWorld(class_310 client) {
        client.field_1724 = new class_746();
        client.field_1687 = new class_638(new class_6880<>(class_2960.method_60655("minecraft", "plains"), null));
        return client.field_1724;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        class_310 client = start();
        class_746 player = enterWorld(client);
        client.fps = 144;
        client.connection = new class_634();
        client.connection.players.put(player.method_5667(), new class_640(42));
        player.x = 120.5;
        player.y = 64.0;
        player.z = -35.5;
        player.facing = class_2350.EAST;
        player.equipment.put(class_1304.field_6169, damaged(new class_1792(363), 120));
        player.equipment.put(class_1304.field_6174, damaged(new class_1792(528), 0));
        player.equipment.put(class_1304.field_6166, damaged(new class_1792(429), 400));
        player.mainHand = damaged(new class_1792(1561), 300);
        player.effects.add(new class_1293(new class_6880<>(class_2960.method_60655("minecraft", "speed"),
            new class_1291(class_2561.method_43470("Speed"))), 1800));
        player.inventory.slots[3] = new class_1799(class_1802.field_8288, 1);
        player.inventory.slots[4] = new class_1799(class_1802.field_8288, 1);
        player.inventory.slots[5] = new class_1799(class_1802.field_8107, 64);
        player.inventory.slots[6] = new class_1799(class_1802.field_8236, 12);

        // Walks east holding W and the attack button for a second.
        client.key(87, true);
        client.key(0, true);
        for (int tick = 0; tick < 20; tick++) {
            player.x += 0.2;
            client.tick();
        }
        write(client.frame(0, 0), "hud");

        client.key(344, true);
        client.key(344, false);
        client.tick();
        write(client.frame(0, 0), "editor");

        openConfigScreen(client);
        write(client.frame(0, 0), "settings");
        System.out.println("config: " + FabricLoader.getInstance().getConfigDir().resolve("wellefen.json"));
    }

    private static class_1799 damaged(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item, 1);
        stack.damage = damage;
        return stack;
    }

    private static void write(class_332 frame, String name) throws IOException {
        File file = new File(FabricLoader.getInstance().getConfigDir().getParent().toFile(), name + ".png");
        ImageIO.write(frame.image, "png", file);
        System.out.println(file + ": " + String.join(" | ", frame.strings));
    }
}
