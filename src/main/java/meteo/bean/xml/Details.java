/*
 * Stores free-form text per tag name in a HashMap: adding an existing tag replaces its content,
 * getDetail returns null for an absent tag, and tagIterator walks the tags in no defined order.
 */
package meteo.bean.xml;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Details implements Serializable
{
    private Map map;

    public Details() {
	map = new HashMap();
    }

    public void addDetail(String tagName, String content) {
	map.put(tagName, content);
    }

    public String getDetail(String tagName) {
	return (String) map.get(tagName);
    }

    public Iterator tagIterator() {
	return map.keySet().iterator();
    }

    public boolean isEmpty() {
	return map.isEmpty();
    }
}
