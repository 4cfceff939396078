// net.minecraft stand-in.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

public record Connection(PacketFlow flow) {}
