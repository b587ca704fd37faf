package com.quasalor.camkit.bean;

/**
 * One command number and the status the camera gave for it, as filled in by StatusXml.
 */
public class StatusBean extends XmlBean {

    private int cmd;
    private int status;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
