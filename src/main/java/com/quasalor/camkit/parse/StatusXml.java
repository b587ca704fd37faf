/*
 * Fills a StatusBean from XML: handleParse receives each element name and, for Cmd and Status,
 * reads the element text as an int into the bean.
 */
package com.quasalor.camkit.parse;

import com.quasalor.camkit.bean.StatusBean;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StatusXml extends AbstractXmlParse {

    public StatusXml() {
        // Each parser instance owns one bean, so results from separate parses do not mix.
        xmlBean = new StatusBean();
    }

    @Override
    void handleParse(String name, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Other element names are skipped; non-numeric or empty text makes Integer.parseInt throw
        // NumberFormatException.
        if ("Cmd".equals(name)) {
            ((StatusBean) xmlBean).setCmd(Integer.parseInt(xmlPullParser.nextText()));
        } else if ("Status".equals(name)) {
            ((StatusBean) xmlBean).setStatus(Integer.parseInt(xmlPullParser.nextText()));
        }
    }
}
