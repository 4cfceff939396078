// net.minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import org.bukkit.Bukkit;

public class Entity {
    public enum RemovalReason { DISCARDED }

    final ServerLevel level;
    double x, y, z;

    public Entity(ServerLevel level) { this.level = level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void remove(RemovalReason reason) {
        level.players().remove(this);
        Bukkit.getLogger().info("removed " + this);
    }
}
