// Stand-in: Bukkit's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private Entity vehicle;
    public Vector velocity = new Vector(0, 0, 0);

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.world();
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /**
     * Only sets the passenger's vehicle; Bukkit also records passengers and returns a result.
     */
    public void addPassenger(Entity passenger) {
        passenger.vehicle = this;
    }

    @Override
    public String toString() {
        return type + " at " + location + " moving " + velocity;
    }
}
