/*
 * Builds SOAP requests whose single parameter is a JSON string and sends them over HTTP with
 * ksoap2, returning the envelope, its response or its body in several shapes. The
 * call(RequstProperty) overload is the hub: it copies namespace, method and parameter name from a
 * ServiceElement into a SoapObjectProperty, wraps the JSON in a SoapObject through
 * toJSONRequstObject, and passes it to call(SoapEnvelopeProperty). The responseTo and bodyTo
 * methods each run that chain and then read the result. requestData and submitData instead build
 * the whole request inline, with a fixed SOAP 1.0 envelope, a 10000 ms timeout and a soap action.
 */
package com.soltenix.app.utils;

import com.alibaba.fastjson.JSON;
import com.soltenix.app.entity.RequstProperty;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.entity.SoapEnvelopeProperty;
import com.soltenix.app.entity.SoapObjectProperty;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class KSoapUtils {
  private static Logger logger = LogManager.getLogger(KSoapUtils.class);

  /**
   * 将对象序列化为JSON字符串，并封装为 SoapObject对象
   */
  public static SoapObject toJSONRequstObject(SoapObjectProperty property) {
    if (property == null)
      throw new NullPointerException("The current SoapObject property is null");
    SoapObject soapObject =
        new SoapObject(property.getNameSpace(), property.getMethodName());
    // The whole object becomes one JSON string, so the service receives a single string parameter
    // named by getSchemeName rather than one SOAP property per field.
    String schemeStr = JSON.toJSONString(property.getObject());
    soapObject.addProperty(property.getSchemeName(), schemeStr);
    return soapObject;
  }

  /**
   * 向WEBSERVICE发起CALL，并接受返回值
   */
  public static SoapSerializationEnvelope call(SoapEnvelopeProperty property) {
    // Remains null only if the envelope constructor throws, including when property itself is null
    // and getVersion fails.
    SoapSerializationEnvelope envelope = null;
    try {
      envelope = new SoapSerializationEnvelope(property.getVersion());
      // 设置soapEnvelope的出站的消息类型
      envelope.setOutputSoapObject(property.getBodyOut());
      envelope.encodingStyle = property.getEncodingStyle();
      // 创建HttpTransportSE方法，并传入WS的地址
      HttpTransportSE ht =
          new HttpTransportSE(property.getServiceUrl(), property.getTimeout());
      // A null soap action is passed, so the request names no action and the service must route by
      // body alone.
      ht.call(null, envelope);
    } catch (Exception e) {
      // Every exception, transport failures included, is logged and dropped; the envelope is still
      // returned, so a non-null result does not prove that a response arrived.
      logger.error(e.getMessage(), e);
    }
    // 返回envelope
    return envelope;
  }


  /**
   * Version, encoding style and timeout are not set here, so they come from whatever
   * SoapEnvelopeProperty holds by default; a null element fails with a NullPointerException before
   * any call.
   */
  public static SoapSerializationEnvelope call(RequstProperty requst) {
    ServiceElement element = requst.getElement();
    SoapObjectProperty property = new SoapObjectProperty();
    property.setNameSpace(element.getNameSpace());
    property.setMethodName(element.getMethodName());
    property.setSchemeName(element.getSchemeName());
    property.setObject(requst.getObject());
    SoapObject soap = toJSONRequstObject(property);
    SoapEnvelopeProperty envelopeProperty = new SoapEnvelopeProperty();
    envelopeProperty.setServiceUrl(element.getServiceUrl());
    envelopeProperty.setBodyOut(soap);
    SoapSerializationEnvelope envelope = call(envelopeProperty);
    return envelope;
  }
  
  public static SoapObject responseToObject(RequstProperty requst) {
    SoapSerializationEnvelope envelope = call(requst);
    SoapObject obj = null;
    if(envelope != null) {
      try {
        // Only SoapFault is caught, so a primitive response makes this cast throw a
        // ClassCastException to the caller.
        obj = (SoapObject) envelope.getResponse();
      } catch (SoapFault e) {
        logger.error(e.getMessage(), e);
      }
    }
    return obj;
  }
  
  /**
   * The mirror of responseToObject for services that return one simple value; a complex response
   * makes the cast throw.
   */
  public static SoapPrimitive responsetoPrimitive(RequstProperty requst) {
    SoapSerializationEnvelope envelope = call(requst);
    SoapPrimitive obj = null;
    if(envelope != null) {
      try {
        obj = (SoapPrimitive) envelope.getResponse();
      } catch (SoapFault e) {
        logger.error(e.getMessage(), e);
      }
    }
    return obj;
  }
  
  public static String responsetoString(RequstProperty requst) {
    SoapSerializationEnvelope envelope = call(requst);
    String str = null;
    if(envelope != null) {
      try {
        Object response = envelope.getResponse();
        // Works for any response type because only toString is used; a missing response gives null
        // rather than the string "null".
        str = response != null ? response.toString() : null;
      } catch (SoapFault e) {
        logger.error(e.getMessage(), e);
      }
    }
    return str;
  }
  
  public static SoapObject bodyToObject(RequstProperty requst) {
    SoapSerializationEnvelope envelope = call(requst);
    // Reads the raw incoming body without unwrapping the response, and the cast assumes bodyIn
    // holds a SoapObject.
    return envelope != null ? (SoapObject) envelope.bodyIn : null;
    
  }
  
  public static String bodyToString(RequstProperty requst) {
    SoapSerializationEnvelope envelope = call(requst);
    return envelope != null && envelope.bodyIn != null ? envelope.bodyIn.toString() : null;
  }
  
  /**
   * 调用webservice并获取返回值
   * @param <T>
   * 
   * @param element
   * @param clazz(对象)
   * @return 返回值的字符串，失败时为null
   */
  public static <T> String requestData(ServiceElement element, T clazz) {
    String jsonToken = null;
    SoapObject soapObject;
    try {
      soapObject =
          new SoapObject(element.getNameSpace(), element.getMethodName());// 指定WebService的命名空间和调用的方法名
      // The whole argument is serialized, so clazz is an object instance despite its name.
      String strGetProduct = JSON.toJSONString(clazz);
      soapObject.addProperty(element.getSchemeName(), strGetProduct);// 设置调用方法的参数值，如果没有参数，可以省略，
      // 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
      SoapSerializationEnvelope envelope =
          new SoapSerializationEnvelope(SoapEnvelope.VER10);
      envelope.bodyOut = soapObject;// 设置envelope的出站的消息类型
      // Passed as the encoding style string; it sets no character encoding on the transport.
      envelope.encodingStyle = "UTF-8";
      // 创建HttpTransportSE对象，传递WebService服务器地址
      HttpTransportSE ht = new HttpTransportSE(element.getServiceUrl(), 10000);
      // 调动WebService
      ht.call(new StringBuilder().append(element.getNameSpace()).append("/")
          .append(element.getMethodName()).toString(), envelope);
      // getResponse is called twice; any failure, or a null response, leaves jsonToken null, which
      // is the only failure signal callers get.
      if (envelope.getResponse() != null) {
        // 获取返回的数据
        Object result = envelope.getResponse();
        // 获取返回的结果
        jsonToken = result.toString();
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }
    return jsonToken;

  }

  /**
   * 调用webservice，不获取返回值
   * @param <T>
   * 
   * @param element
   * @param clazz(对象)
   */
  public static <T> void submitData(ServiceElement element, T clazz) {
    // Sends the same request as requestData, with namespace "ns" and method "save" giving the soap
    // action "ns/save", but never reads the response.
    SoapObject soapObject = null;
    try {
      soapObject =
          new SoapObject(element.getNameSpace(), element.getMethodName());// 指定WebService的命名空间和调用的方法名
      String strGetProduct = JSON.toJSONString(clazz);
      soapObject.addProperty(element.getSchemeName(), strGetProduct);// 设置调用方法的参数值，如果没有参数，可以省略，
      // 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
      SoapSerializationEnvelope envelope =
          new SoapSerializationEnvelope(SoapEnvelope.VER10);
      envelope.bodyOut = soapObject;// 设置envelope的出站的消息类型
      envelope.encodingStyle = "UTF-8";
      // 创建HttpTransportSE对象，传递WebService服务器地址
      HttpTransportSE ht = new HttpTransportSE(element.getServiceUrl(), 10000);
      // 调动WebService
      ht.call(new StringBuilder().append(element.getNameSpace()).append("/")
          .append(element.getMethodName()).toString(), envelope);

    } catch (Exception e) {
      // Failures are only logged, so callers cannot tell whether the submission reached the
      // service.
      logger.error(e.getMessage(), e);
    }
  }
}
