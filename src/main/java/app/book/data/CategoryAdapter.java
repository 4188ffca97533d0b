/*
 * Feeds an ExpandableListView from a SparseArray of CategoryGroup, one group row per entry showing
 * its title and one child row per string in its children list. Group positions are used directly
 * as SparseArray keys, so the keys must run from 0 to size minus 1 with no gaps, or lookups return
 * null. Both row kinds inflate the same listgroup layout and reuse any convertView passed in.
 */
package app.book.data;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.wordpress.fenlebex.tamilmarunthukal.R;

public class CategoryAdapter extends BaseExpandableListAdapter {
	public final SparseArray<CategoryGroup> groups;
	public LayoutInflater inflater;

	public CategoryAdapter(Activity act, SparseArray<CategoryGroup> groups) {
		this.groups = groups;
		// The inflater is taken from the activity once and shared by both view methods.
		inflater = act.getLayoutInflater();
	}

	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).children.get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final String childName = (String) getChild(groupPosition, childPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listgroup, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.textView1);
		tv.setText(childName);
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).children.size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Ids are only positions, and hasStableIds reports false because a position can name a
	 * different group after the array is rebuilt.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View theView = convertView;
		if (theView == null) {
			theView = inflater.inflate(R.layout.listgroup, null);
		}
		CategoryGroup group = (CategoryGroup) getGroup(groupPosition);
		
		final CheckedTextView ctv = (CheckedTextView) theView;
		ctv.setText(group.title);
		// The checked state mirrors expansion, so an open group shows as checked.
		ctv.setChecked(isExpanded);
		

		return theView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning true lets child clicks reach the list's OnChildClickListener.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
