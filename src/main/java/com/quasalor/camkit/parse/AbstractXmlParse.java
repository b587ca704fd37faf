package com.quasalor.camkit.parse;

import android.util.Xml;

import com.quasalor.camkit.LogUtils;
import com.quasalor.camkit.bean.XmlBean;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Walks a camera reply with a pull parser and hands every start tag to the subclass, which fills
 * in xmlBean.
 */
public abstract class AbstractXmlParse {

    /**
     * Set by each subclass constructor; parse returns it.
     */
    XmlBean xmlBean;

    abstract void handleParse(String name, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException;

    /**
     * Never throws: a malformed reply stops the walk and the bean keeps what was read up to there.
     */
    public XmlBean parse(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    handleParse(parser.getName(), parser);
                }
            }
        } catch (Exception e) {
            LogUtils.e("AbstractXmlParse", "parse: " + e);
        }
        return xmlBean;
    }
}
