// net.minecraft stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public ServerGamePacketListenerImpl connection;

    /**
     * Ignores server, profile and information; Minecraft's ServerPlayer keeps them.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile, ClientInformation information) { super(level); }

    @Override
    public String toString() { return "fake player at " + getX() + " " + getY() + " " + getZ(); }
}
