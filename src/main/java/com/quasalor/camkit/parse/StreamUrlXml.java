/*
 * Fills a StreamUrlBean from XML: handleParse receives each element name and stores the text of
 * the movie and photo live view link elements.
 */
package com.quasalor.camkit.parse;

import com.quasalor.camkit.bean.StreamUrlBean;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StreamUrlXml extends AbstractXmlParse {

    public StreamUrlXml() {
        // Each parser instance creates its own bean to collect results.
        xmlBean = new StreamUrlBean();
    }

    @Override
    void handleParse(String name, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        // Text is stored as returned by nextText, untrimmed; a repeated element overwrites the
        // earlier value, and unlisted names are skipped.
        if ("MovieLiveViewLink".equals(name)) {
            ((StreamUrlBean) xmlBean).setMovieUrl(xmlPullParser.nextText());
        } else if ("PhotoLiveViewLink".equals(name)) {
            ((StreamUrlBean) xmlBean).setPhotoUrl(xmlPullParser.nextText());
        }
    }
}
