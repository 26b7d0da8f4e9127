package com.sellavia.top1.model;

/**
 * Not Serializable; priority is an int defaulting to 0, and the text fields start null.
 */
public final class Message2 {

    private String sender, receiver, title, body;
    private int priority;

    public String getSender() { return sender; }

    public void setTitle(String title) { this.title = title; }

    public void setPriority(int priority) { this.priority = priority; }

    public int getPriority() { return priority; }

    public void setBody(String body) { this.body = body; }

    public String getReceiver() { return receiver; }

    public void setSender(String sender) { this.sender = sender; }

    public void setReceiver(String receiver) { this.receiver = receiver; }
}
