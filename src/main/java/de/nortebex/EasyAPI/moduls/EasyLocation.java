/*
 * Stores Bukkit locations under a path prefix in a YAML file through EasyFile and reads them back.
 * Player locations keep exact coordinates plus yaw and pitch; block locations keep only the
 * block's integer coordinates and the world name. Each save writes the file straight away, and
 * loading looks the world up by its saved name.
 */
package de.nortebex.EasyAPI.moduls;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class EasyLocation {

    /**
     * Public, so callers can reach the same file directly for other keys.
     */
    public EasyFile easyFile;

    public EasyLocation(String filePath, String fileName) {
        easyFile = new EasyFile(filePath, fileName);
    }

    public EasyLocation(File filePath, String fileName) {
        easyFile = new EasyFile(filePath, fileName);
    }

    public void savePlayerLocation(Location location, String locationPath) {
        easyFile.setValue(locationPath + ".World", location.getWorld().getName());
        easyFile.setValue(locationPath + ".X", location.getX());
        easyFile.setValue(locationPath + ".Y", location.getY());
        easyFile.setValue(locationPath + ".Z", location.getZ());
        // Yaw goes under the key Yam, and loadPlayerLocation reads that same key, so both must
        // change together.
        easyFile.setValue(locationPath + ".Yam", location.getYaw());
        easyFile.setValue(locationPath + ".Pitch", location.getPitch());
        easyFile.save();
    }

    public void saveBlockLocation(Location location, String locationPath) {
        easyFile.setValue(locationPath + ".World", location.getBlock().getWorld().getName());
        // Block coordinates are floored, so x 10.7 is stored as 10 and x -0.3 as -1.
        easyFile.setValue(locationPath + ".X", location.getBlock().getX());
        easyFile.setValue(locationPath + ".Y", location.getBlock().getY());
        easyFile.setValue(locationPath + ".Z", location.getBlock().getZ());
        easyFile.save();
    }

    public Location loadPlayerLocation(String locationPath) {
        // getString turns & into §, and Bukkit.getWorld gives null when no loaded world has that
        // name.
        World world = Bukkit.getWorld(easyFile.getString(locationPath + ".World"));
        double x = easyFile.getDouble(locationPath + ".X");
        double y = easyFile.getDouble(locationPath + ".Y");
        double z = easyFile.getDouble(locationPath + ".Z");
        // Stored numbers come back as doubles and are narrowed to the float that Location takes.
        float yaw = (float) easyFile.getDouble(locationPath + ".Yam");
        float pitch = (float) easyFile.getDouble(locationPath + ".Pitch");

        return new Location(world, x, y, z, yaw, pitch);
    }

    public Location loadBlockLocation(String locationPath) {
        World world = Bukkit.getWorld(easyFile.getString(locationPath + ".World"));
        double x = easyFile.getDouble(locationPath + ".X");
        double y = easyFile.getDouble(locationPath + ".Y");
        double z = easyFile.getDouble(locationPath + ".Z");

        // The result has yaw and pitch 0.
        return new Location(world, x, y, z);
    }
}
