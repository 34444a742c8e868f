// Stand-in for DataFixerUpper's Type, which the game passes when it builds a block entity type.
package com.mojang.datafixers.types;

public interface Type<A> {
}
