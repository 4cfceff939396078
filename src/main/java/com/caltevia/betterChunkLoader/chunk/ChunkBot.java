/*
 * One chunk loader: a location, its own UUID, the owner's UUID, and a server-side player entity
 * with no real client. That entity makes the world treat the spot as occupied by a player, so the
 * chunk stays loaded. remove does nothing until spawn has run. Because remove clears the entity
 * reference, spawn can be called again afterwards.
 */
package com.caltevia.betterChunkLoader.chunk;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.CommonListenerCookie;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.CraftWorld;

public class ChunkBot {
    /**
     * Null until spawn runs, and null again after remove.
     */
    ServerPlayer serverPlayer;
    Location location;
    UUID uuid;
    UUID owner;

    public ChunkBot(Location location, UUID uuid, UUID owner) {
        this.location = location;
        this.uuid = uuid;
        this.owner = owner;
    }

    // Places the marker block and adds a fake server player there so the chunk stays loaded
    public void spawn() {
        location.getBlock().setType(Material.EMERALD_BLOCK);
        ServerLevel level = ((CraftWorld) location.getWorld()).getHandle();
        Connection connection = new Connection(PacketFlow.SERVERBOUND);
        // The profile reuses the loader's UUID as the player UUID. The name is the first 10
        // characters of a fresh random UUID string, for example "3f2a9c1e-7".
        GameProfile gameProfile = new GameProfile(uuid, UUID.randomUUID().toString().substring(0, 10));
        MinecraftServer minecraftServer = ((CraftServer) Bukkit.getServer()).getServer();
        serverPlayer = new ServerPlayer(minecraftServer, level, gameProfile, ClientInformation.createDefault());
        // The listener is given a serverbound Connection, so the player has a packet listener
        // attached before it is added to the level.
        serverPlayer.connection = new ServerGamePacketListenerImpl(minecraftServer, connection, serverPlayer, CommonListenerCookie.createInitial(gameProfile, false));
        // Adds 0.5 on X and Z to stand in the block's horizontal centre. A block at (10, 64, -3)
        // puts the entity at (10.5, 64, -2.5).
        serverPlayer.setPos(location.getX() + 0.5, location.getY(), location.getZ() + 0.5);
        level.addNewPlayer(serverPlayer);
    }

    public void remove() {
        // This guard makes remove harmless when called twice or before spawn, for example from
        // onDisable after the block was already broken.
        if (serverPlayer == null) return;
        serverPlayer.remove(Entity.RemovalReason.DISCARDED);
        serverPlayer = null;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public UUID getOwner() {
        return owner;
    }
}
