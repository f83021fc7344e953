/*
 * Holds a 3D point in package-level fields; only x has a public getter.
 */
package com.dordezo.model;

public final class Vector3 {
	// x and y scaled down by 800
	float normX;
	float normY;
	
	float x;
	float y;
	float z;
	
	public Vector3(float x, float y, float z) {
		super();
		// For x 400, normX is 0.5, because float division keeps the fraction.
		this.normX = x/800;
		this.normY = y/800;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public final float getX() {
		return x;
	}	
}
