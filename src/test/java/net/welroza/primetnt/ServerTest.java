package net.welroza.primetnt;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in on the stand-in server as the console start does, with its data folder in a
 * temporary folder.
 */
abstract class ServerTest {

    @TempDir
    Path dir;

    Server server;

    /**
     * Each test gets a fresh server in its own temporary folder, so the plug-in writes the bundled
     * config.yml there.
     */
    @BeforeEach
    void startWithBundledConfig() throws Exception {
        server = new Server(dir.toFile());
    }

    /** A server in a folder of its own whose config.yml is the given text. */
    Server start(String folder, String config) throws Exception {
        // The file is written before the server starts, so the plug-in reads it instead of the
        // bundled one; the subfolder keeps it apart from the default server's.
        Path data = Files.createDirectories(dir.resolve(folder).resolve("plugins/PrimeTNT"));
        Files.write(data.resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
        return new Server(dir.resolve(folder).toFile());
    }

    PrimeTNT plugin() {
        return (PrimeTNT) server.plugin;
    }

    CustomTNT tnt(String id) {
        // get throws NoSuchElementException when no entry has that id.
        return plugin().getTntLauncher().getTnts().stream().filter(t -> t.getId().equals(id)).findFirst().get();
    }

    /** The player gets that TNT and two gunpowder, left-clicks the air and so launches it. */
    Entity launch(String id) {
        server.run("/givetnt " + id);
        server.run("give gunpowder 2");
        server.run("click");
        // The launched TNT is the entity added last.
        return server.world.entities.get(server.world.entities.size() - 1);
    }

    long count(String part) {
        // Counts matching lines, not matches within one line.
        return server.log.stream().filter(line -> line.contains(part)).count();
    }

    boolean printed(String part) {
        return count(part) > 0;
    }
}
