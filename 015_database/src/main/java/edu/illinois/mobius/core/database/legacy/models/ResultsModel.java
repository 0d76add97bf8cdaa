package edu.illinois.mobius.core.database.legacy.models;

/**
 * Base for every result kind; pvnum is 0 and resultType null until set.
 */
public class ResultsModel {
	private int pvnum;
	private String resultType;
	
	/**
	 * 
	 * @return int the PV number
	 */
	public int getPVNumber() {
		return pvnum;
	}
	
	public void setPVNumber(int num) {
		pvnum = num;
	}
	
	/**
	 * 
	 * @return String the type of result
	 */
    public String resultType() {
    	return resultType;
    }
    
    public void setResultType(String resultType) {
    	this.resultType = resultType;
    }
    
}
