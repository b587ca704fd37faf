package com.quasalor.camkit.parse;

import com.quasalor.gitupaction.ui.data.ResponseData;
import com.quasalor.gitupcar.ui.model.FileData;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads any reply of the action camera's HTTP commands: Cmd/Status (repeated in the 3014 reply,
 * one pair per setting), Value, String, and the File entries of the 3015 file list.
 */
public class ResponseXml extends AbstractXmlParse {

    public ResponseXml() {
        xmlBean = new ResponseData();
    }

    @Override
    void handleParse(String name, XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        ResponseData data = (ResponseData) xmlBean;
        List<FileData> files = data.getFileList();
        if ("Cmd".equals(name)) {
            data.setCmd(Integer.parseInt(xmlPullParser.nextText()));
        } else if ("Status".equals(name)) {
            // Each status belongs to the Cmd read just before it.
            data.setStatus(Integer.parseInt(xmlPullParser.nextText()));
            data.getAllStatus().put(data.getCmd(), data.getStatus());
        } else if ("Value".equals(name)) {
            data.setValue(Integer.parseInt(xmlPullParser.nextText()));
        } else if ("String".equals(name)) {
            data.setStr(xmlPullParser.nextText());
        } else if ("File".equals(name)) {
            files.add(new FileData());
        } else if ("NAME".equals(name)) {
            files.get(files.size() - 1).setFileName(xmlPullParser.nextText());
        } else if ("FPATH".equals(name)) {
            files.get(files.size() - 1).setFullPathInCamera(xmlPullParser.nextText());
        } else if ("SIZE".equals(name)) {
            files.get(files.size() - 1).setSize(Long.parseLong(xmlPullParser.nextText().trim()));
        }
    }
}
