/*
 * Stand-in for the analytics service's screen view hit builder (a server, not rebuilt here).
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilder {

    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("type", "screenview");
        return hit;
    }
}
