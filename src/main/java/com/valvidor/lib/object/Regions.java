/*
 * Holds region entries as maps of strings and converts each one into a Location.
 */
package com.valvidor.lib.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Regions {
    public List<Map<String, String>> regions;

    public List<Location> getLocations() {
        // Builds one Location per map, in list order, from six keys; a key a map lacks gives null
        // for that field.
        List<Location> loc = new ArrayList<>();
        for (Map<String, String> m : regions) {
            Location l = new Location();
            l.id = m.get("id");
            l.type = m.get("type");
            l.latitude = m.get("latitude");
            l.longitude = m.get("longitude");
            l.radius = m.get("radius");
            l.region_type = m.get("region_type");
            loc.add(l);
        }
        return loc;
    }
}
