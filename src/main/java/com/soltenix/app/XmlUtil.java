/*
 * Parses the bundled assets/citys.xml with dom4j into a list of Cities, one for each child of the
 * root element. The province comes from that child's name attribute, and the cities from the text
 * of its item children, in document order.
 */
package com.soltenix.app;

import android.content.Context;

import com.soltenix.app.product.view.Cities;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XmlUtil {
	public static List<Cities> Dom4jXML(Context context){
		  try {    
	          SAXReader reader = new SAXReader();    
	          // 不解析外部实体
	          reader.setEntityResolver(new EntityResolver() {
	              @Override
	              public InputSource resolveEntity(String publicId, String systemId) {
	                  // Returns empty input for every external entity, so the parser reads nothing
	                  // outside the asset.
	                  return new InputSource(new StringReader(""));
	              }
	          });
	          InputStream inStream =context.getResources().getAssets().open("citys.xml");
	          Document document = reader.read(inStream);    
	          inStream.close();
	          Element root = document.getRootElement();  
	          List<Element> list=root.elements();//获得根节点下面的节点
	          List<Cities> listcitys=new ArrayList<Cities>();
	          for(int i=0;i<list.size();i++){//遍历所有省份
	         	Cities cities=new Cities();
	          	Element e=list.get(i);//获得省份节点
	          	String name=e.attributeValue("name");//获得当前节点的name属性的值  
	          	cities.setProvince(name);
	          	   ArrayList<String> list1 = new ArrayList<String>();
	                // Only direct children named item count; a province with none gets an empty
	                // city list.
	                List items = e.elements("item");
	                Iterator it = items.iterator();
	                while (it.hasNext()) {
	                 Element item = (Element) it.next();
	                    String city = item.getText();
	                    list1.add(city);
	                }
	                cities.setListCity(list1);
	              listcitys.add(cities);
	          }
	          return listcitys;
      } catch (Exception ex) {    
          // Any I/O or parse error yields null rather than an empty list, so callers must check
          // for null.
          return null;    
      }    
	}
}
