package com.sellavia.top1.model;

/**
 * Not Serializable, unlike most models in this package; the token is held only in memory.
 */
public final class Session {

    /**
     * active defaults to false and level to 0 until their setters run.
     */
    private boolean active;
    private String token, name, email, phone;
    private int level;

    public void setLevel(int level) { this.level = level; }

    public void setName(String name) { this.name = name; }

    public void setActive(boolean active) { this.active = active; }

    public boolean isActive() { return active; }

    public String getName() { return name; }

    public void setEmail(String email) { this.email = email; }

    public String getEmail() { return email; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getPhone() { return phone; }

    public void setToken(String token) { this.token = token; }

    public int getLevel() { return level; }

    public String getToken() { return token; }
}
