/*
 * One list group: a title and the names listed under it, starting empty.
 */
package app.book.data;

import java.util.ArrayList;
import java.util.List;

public class CategoryGroup {
	public String title;
	public final List<String> children = new ArrayList<>();

	public CategoryGroup(String title) {
		this.title = title;
	}
}
