package com.zenvetia.core.web.manage.suser.oracle.dao;

/**
 * <pre>
 * 관리자의 그룹 ID 목록(예: 1001,1003,1005)을
 * 처리할 수 있도록 담아두는 Bean Class.
 * </pre>
 * @Class Name : SUserGroups.java
 * @Description : 관리자 그룹 정보 class
 *
 */
public class SUserGroups {

	/**
	 * Never null after construction; a null or empty argument is stored as "".
	 */
	private String groups = "";
	
	/**
	 * class 생성자 groups string 형식
	 * @param groups
	 */
	public SUserGroups(String groups){
		if (groups!=null && !groups.equals("")) {
			this.groups = groups;
		}else{
			this.groups = "";
		}
	}
	
	
	public String getGroups(){
		return (groups==null ? "":groups);
	}	
	
	/**
	 *  그룹아이디 형태가,로 seperator 되었으므로, 배열형태의 String 반환
	 * @return
	 */
	public String[] getArrayGroups(){
		if (groups != null && !groups.equals("")) {
			// Splitting "1001,1003,1005" gives three entries; nothing is trimmed, so "1001, 1003"
			// would yield " 1003".
			return groups.split(",");
		}else{
			// Callers must handle null here rather than an empty array.
			return null;
		}
	}
	
	/**
	 * 그룹존재여부 체크
	 * @param pattern
	 * @return
	 */
	public boolean getFindGroups(String pattern){
		String[] groupIds = getArrayGroups();
		
		if (groupIds != null && groupIds.length > 0) {
			for (int i = 0; i < groupIds.length; i++) {
				// Exact, case-sensitive match against one whole entry, so "100" does not match
				// "1001"; a null pattern throws NullPointerException when any group exists.
				if (pattern.equals(groupIds[i])) {
					return true;
				}
			}
			return false;
		}else{
			return false;
		}		
	}
}
