// Stand-in.
package com.mojang.math;

import org.joml.*;

@FunctionalInterface
public interface Axis {
	Axis YP = r -> new Quaternionf().rotationY(r);
	Quaternionf rotation(float radians);
	default Quaternionf rotationDegrees(float degrees) { return rotation((float) java.lang.Math.toRadians(degrees)); }
}
