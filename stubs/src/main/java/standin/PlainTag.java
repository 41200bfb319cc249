/* Stand-in shared by the server item stand-ins of each version: an NBT tag, a compound or a list, with its named entries. */
package standin;

import java.util.HashMap;
import java.util.Map;

public class PlainTag {

	public final Map<String, Object> map = new HashMap<>();

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && map.equals(((PlainTag) o).map);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}
}
