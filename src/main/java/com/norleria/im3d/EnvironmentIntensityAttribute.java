/*
 * Wraps a single environment-intensity float as a libGDX attribute with its own registered type,
 * so it can be stored in an Environment beside the other lighting attributes and copied, hashed
 * and sorted like them.
 */
package com.norleria.im3d;

import com.badlogic.gdx.graphics.g3d.Attribute;

public class EnvironmentIntensityAttribute extends Attribute {
    public static final String Alias = "environmentIntensity";
    public static final long Type = register(Alias);
    public float environmentIntensity;

    public EnvironmentIntensityAttribute(float environmentIntensity) {
        super(Type);
        this.environmentIntensity = environmentIntensity;
    }

    @Override
    public Attribute copy() {
        return new EnvironmentIntensityAttribute(environmentIntensity);
    }

    @Override
    public int hashCode() {
        // The float is truncated to an int, so 1.2 and 1.9 hash alike; equal intensities still
        // always hash equal.
        return super.hashCode() * 991 + (int)(environmentIntensity);
    }

    @Override
    public int compareTo(Attribute o) {
        // Attributes of different types order by their type bits first; the cast below is only
        // reached when both types match.
        if (type != o.type)
            return type < o.type ? -1 : 1;

        float environmentIntensityO = ((EnvironmentIntensityAttribute)o).environmentIntensity;

        // Same type orders ascending by intensity, e.g. this 1.0 against another 0.5 returns 1.
        if(environmentIntensityO != environmentIntensity)
            return environmentIntensityO < environmentIntensity ? 1 : -1;
        else
            return 0;
    }
}
