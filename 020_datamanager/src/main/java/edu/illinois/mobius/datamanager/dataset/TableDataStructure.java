/*
 * Stores table rows as maps from column name to cell value, in insertion order. add cuts a flat
 * value list into rows by the header list. returnData flattens the rows back in a requested column
 * order, pads missing cells and appends the "end" marker, so its output can be fed to add again.
 */
package edu.illinois.mobius.datamanager.dataset;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public class TableDataStructure {

	private LinkedList<LinkedHashMap<String, String>> data = new LinkedList<LinkedHashMap<String, String>>();

	public void add(LinkedList<String> headerNames, LinkedList<String> tableItems) {
		LinkedHashMap<String, String> temp = new LinkedHashMap<String, String>();

		int j = 0;
		int i = 0;

		// items are laid out row by row, terminated by "end"
		while (!tableItems.get(i).equals("end")) {
			temp.put(headerNames.get(j), tableItems.get(i));
			j++;
			// A row is stored only once every header column is filled. With headers {a,b} and
			// items x,y,z,end, only {a=x,b=y} is kept and z is dropped.
			if (j == headerNames.size()) {
				j = 0;
				data.add(temp);
				temp = new LinkedHashMap<String, String>();
			}
			
			++i;
		}

	}

	public void remove(int row) {
		data.remove(row);
	}

	public LinkedList<String> returnData(LinkedList<String> columnNames) {
		LinkedHashMap<String, String> temp;
		LinkedList<String> ret = new LinkedList<String>();
		String val;
		for (int i = 0; i < data.size(); i++) {
			temp = data.get(i);

			for (int j = 0; j < columnNames.size(); j++) {
				String column = columnNames.get(j);
				val = temp.get(column);
				// A column the row lacks is written as two spaces.
				if (val == null)
					val = "  ";
				ret.add(val);
			}
		}
		ret.add("end");
		return ret;
	}
	
	public LinkedList<LinkedHashMap<String, String>> getData()
	{
		return data;
	}

}
