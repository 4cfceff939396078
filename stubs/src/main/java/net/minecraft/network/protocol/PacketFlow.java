// net.minecraft stand-in.
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND }
