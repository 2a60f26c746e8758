package com.zenvetia.core.web.tags;

import com.zenvetia.core.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * SelectBox 태그.
 * 다음과 같이 TagLib 선언하여 사용한다.
 *  <%@ taglib uri="/WEB-INF/tlds/SelectBox.tld" prefix="select" %>
 * 
 */
public class SelectBox extends BodyTagSupport {

	private static final long serialVersionUID = 6199526057721729185L;

	private PageContext pageContext;		//  Page Context

	private Tag parentTag;

	//input tag 속성
	private String name;
	private String id;
	private String onClick;			// input onClick 이벤트 핸들러
	private String onChange;		// input onChange 이벤트 핸들러
	private String onDbClick;		// input onDbClick 이벤트 핸들러
	private String selectKey;		// input value
	private String classStyle;		// input class

	private List optionList;
	private HashMap optionMap;
	
	private StringBuffer tagString;

	/**
	 * name 속성 Setter
	 * @param name String
	 */
	public void setName(String name){
		this.name = name;
	}

	/**
	 * id 속성 Setter
	 * @param id String
	 */
	public void setId(String id){
		this.id = id;
	}	
	
	/**
	 * classStyle 속성 Setter
	 * @param classStyle String
	 */
	public void setClassStyle(String classStyle){
		this.classStyle = classStyle;
	}
		
	/**
	 * optionList 속성 Setter
	 * @param optionList 속성값
	 */
	public void setOptionList(Object optionList){
		System.out.println(optionList);
		this.optionList = (List)optionList;
	}

	/**
	 * optionMap 속성 Setter
	 * @param optionMap 속성값
	 */
	public void setOptionMap(HashMap optionMap){
		this.optionMap = optionMap;
	}
	
	/**
	 * onClick 속성 Setter.
	 */
	public void setOnClick(String onClick){
		this.onClick = onClick;
	}

	/**
	 * onChange 속성 Setter.
	 */
	public void setOnChange(String onChange){
		this.onChange = onChange;
	}
	/**
	 * selectKey 속성 Setter.
	 * @param selectKey String
	 */
	public void setSelectKey(String selectKey){
		this.selectKey = selectKey;
	}
	
	/**
	 * onDbClick 속성 Setter.
	 */
	public void setOnDbClick(String onDbClick){
		this.onDbClick = onDbClick;
	}
	
	/**
	 *  Page Context Setter
	 *  @param pageContext PageContext
	 */
	public void setPageContext(PageContext pageContext){
		this.pageContext = pageContext;
	}
	
	/**
	 * 부모 Tag 설정
	 * @param tag Tag
	 */
	public void setParent(Tag tag) {
		this.parentTag = tag;
	}

	/**
	 * 부모 Tag 반환
	 * @return Tag
	 */
	public Tag getParent() {
		return parentTag;
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.TagSupport#doStartTag
	 * @return int
	 * @throws JspException
	 */
	public int doStartTag() throws JspException {
		try{
			// The buffer is rebuilt on every start tag, so a reused tag instance never carries
			// over markup from an earlier use.
			tagString = new StringBuffer();
			tagString.append("<select");
			
			if(!StringUtil.isNullOrEmpty(id)){
				tagString.append(" id=\"").append(id).append("\"");
			}
			
			// name is always written; a null name is appended by StringBuffer as the text "null".
			tagString.append(" name=\"").append(name).append("\"");
			
			if(!StringUtil.isNullOrEmpty(classStyle)){
				tagString.append(" class=\"").append(classStyle).append("\"");
			}			
			//--- Option Attr 생성
			
			
			if(!StringUtil.isNullOrEmpty(onClick)){
				tagString.append(" onClick=\"").append(onClick).append("\"");
			}
			
			if(!StringUtil.isNullOrEmpty(onChange)){
				tagString.append(" onChange=\"").append(onChange).append("\"");
			}
			
			if(!StringUtil.isNullOrEmpty(onDbClick)){
				tagString.append(" onDblClick=\"").append(onDbClick).append("\"");
			}
			
			tagString.append(">");
			// EVAL_BODY_BUFFERED makes the container collect the body into BodyContent instead of
			// writing it to the page, so doAfterBody can place it inside the select.
			return EVAL_BODY_BUFFERED;
		}catch (Exception e) {
			throw new JspException(e.getMessage());
		}
	}

	public int doAfterBody() throws JspException{		
		// Body options go in before the generated ones, because makeOptions() is only appended in
		// doEndTag().
		String bodyContent = this.getBodyContent().getString();
		if(!StringUtil.isNullOrEmpty(bodyContent)){
			tagString.append(bodyContent);
		}
		// SKIP_BODY means the body is evaluated only once.
		return SKIP_BODY;
	}
	
	/**
	 * Option Tag를 생성한다.
	 * 속성값에 따라 Option Tag를 생선한다. 
	 * 본문이 없는 태그도 option 을 갖도록 doEndTag() 에서 호출된다.
	 * @return String 생성된 Option TAG
	 */
	public String makeOptions(){
		
		StringBuffer option = new StringBuffer();
		
		if(optionList != null  && optionList.size() > 0){
			Iterator it = optionList.iterator();			
			while(it.hasNext()){
				option.append("<option value=\"");
				Object o = it.next();

				String key = "";
				String val = "";
				// A map row uses CD_ID/CD_NM when CD_ID is present. Otherwise it uses the first
				// key the HashMap yields as the value and that key's entry as the label. Any other
				// element must be a String, used as both value and label.
				if(o instanceof HashMap){
					HashMap row = (HashMap)o;
					if(row.containsKey("CD_ID")){
						key = (String)row.get("CD_ID");
						val = (String)row.get("CD_NM");
					}else{
						Iterator keyIter = row.keySet().iterator();
						key = (String)keyIter.next();
						val = (String)row.get(key);
					}
				}else{
					key = (String)o;
					val = key;
				}

				option.append(key).append("\"");
				
				/* 선택된 resultMap*/
				if(!StringUtil.isNullOrEmpty(selectKey)){
					if(key.equals(selectKey)){
						option.append("selected");	
					}
				}
				
				option.append(">").append(val).append("</option>");
			}
			
		}

		if(optionMap != null  && optionMap.size() > 0){
		}
				
		return option.toString();
	}

	public int doEndTag()  throws JspException{
		// This pageContext is the one kept by setPageContext, not the superclass field.
		JspWriter out = pageContext.getOut();
		tagString.append(makeOptions());
		tagString.append("</select>");

		try{
			out.print(tagString.toString());
		}catch(IOException ie){
			throw new JspException(ie.getMessage());
		}
		return EVAL_PAGE;
	}

	/**
	 * Nothing is cleared here, so attribute fields keep their values until their setters run
	 * again.
	 */
	public void release(){}
}
