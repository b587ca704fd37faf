/*
 * Runs the camera reply parsers StatusXml and StreamUrlXml under Robolectric on literal XML. Each
 * parser gets one well-formed reply and one that is wrong in a single field.
 */
package com.quasalor.camkit.parse;

import static org.junit.Assert.*;

import com.quasalor.camkit.bean.StatusBean;
import com.quasalor.camkit.bean.StreamUrlBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParseTest {

    @Test
    public void statusXmlReadsCmdAndStatusAndSurvivesBadReplies() {
        // The first reply carries an XML declaration and the later ones do not, so parse accepts
        // both forms.
        StatusBean status = (StatusBean) new StatusXml().parse("<?xml version=\"1.0\"?><Function><Cmd>3020</Cmd><Status>-11</Status></Function>");
        assertEquals(3020, status.getCmd());
        assertEquals(-11, status.getStatus());

        // A non-numeric Status still yields a bean: Cmd is kept and status falls back to 0, which
        // is the same value as OK.
        status = (StatusBean) new StatusXml().parse("<Function><Cmd>3020</Cmd><Status>x</Status></Function>");
        assertEquals(3020, status.getCmd());
        assertEquals(0, status.getStatus());
    }

    @Test
    public void streamUrlXmlReadsBothLinksAndLeavesAMissingOneNull() {
        StreamUrlBean urls = (StreamUrlBean) new StreamUrlXml().parse("<Function><Cmd>2019</Cmd>"
                + "<MovieLiveViewLink>rtsp://127.0.0.1/live.mov</MovieLiveViewLink><PhotoLiveViewLink>http://127.0.0.1:8192</PhotoLiveViewLink></Function>");
        assertEquals("rtsp://127.0.0.1/live.mov", urls.getMovieUrl());
        assertEquals("http://127.0.0.1:8192", urls.getPhotoUrl());

        // Tags are matched case-sensitively. A lowercase movieliveviewlink is ignored and
        // getMovieUrl stays null, while the photo link is still read.
        urls = (StreamUrlBean) new StreamUrlXml().parse("<Function><movieliveviewlink>x</movieliveviewlink><PhotoLiveViewLink>y</PhotoLiveViewLink></Function>");
        assertNull(urls.getMovieUrl());
        assertEquals("y", urls.getPhotoUrl());
    }
}
