/*
 * Empty base type for parsed beans such as StreamUrlBean; declares no members.
 */
package com.quasalor.camkit.bean;

public class XmlBean {
}
