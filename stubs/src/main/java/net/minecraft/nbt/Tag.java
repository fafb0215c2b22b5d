// Stand-in.
package net.minecraft.nbt;

public interface Tag {
	int TAG_FLOAT = 5;
	int TAG_LIST = 9;
	int TAG_COMPOUND = 10;
	byte getId();
}
