package com.quasalor.gitupcar.ui.model;

import com.quasalor.gitupcar.socket.CommandConnectorManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message of the F1 camera's JSON protocol: a request built here and sent with send(), or a
 * reply parsed from the command socket (rval below 0 means the camera refused it).
 */
public class Command {
    private int msg_id;
    private String param;
    private String type;
    private int rval;
    private int size;
    private String resolution;
    private JSONArray listing;

    public Command() {
    }

    public Command(int msg_id) {
        this.msg_id = msg_id;
    }

    public Command(int msg_id, String param) {
        this.msg_id = msg_id;
        this.param = param;
    }

    /**
     * Parses one reply line, e.g. {"rval":0,"msg_id":1025,"size":4096}.
     */
    public static Command parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Command command = new Command(object.getInt("msg_id"), object.optString("param", null));
        command.type = object.optString("type", null);
        command.rval = object.optInt("rval");
        command.size = object.optInt("size");
        command.resolution = object.optString("resolution", null);
        command.listing = object.optJSONArray("listing");
        return command;
    }

    /**
     * The request line; param and type are left out when null.
     */
    public String toJson(int token) throws JSONException {
        return new JSONObject().put("msg_id", msg_id).put("token", token)
                .putOpt("param", param).putOpt("type", type).toString();
    }

    /**
     * Sends this command with the current session token, off the calling thread.
     */
    public void send() {
        CommandConnectorManager.getInstance().send(this);
    }

    public boolean isCommandSuccess() {
        return rval >= 0;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRval(int rval) {
        this.rval = rval;
    }

    /**
     * Bytes of the thumbnail that follow a 1025 reply on the data socket.
     */
    public int getSize() {
        return size;
    }

    /**
     * The 1026 reply's resolution, e.g. "1920x1080".
     */
    public String getResolution() {
        return resolution;
    }

    /**
     * The 1282 reply's files, each {"name":..,"size":..}.
     */
    public JSONArray getListing() {
        return listing;
    }
}
