/*
 * Holds a user's profile as serializable mutable state: a token, display texts, a birthday, int
 * counters and a boxed score. Accessors are direct field reads and writes, so a stored age is not
 * derived from the birthday, and counters such as followers are not checked for range.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.Date;

public final class Profile implements Serializable {

    /**
     * Kept as given and returned unchanged by getToken; it is not transient, so Java serialization
     * writes it out with the other fields.
     */
    private String token;
    private String nickname;
    private String avatar, cover, signature, bio, location;
    private String displayName, email, website;
    /**
     * setBirthday keeps the caller's Date object and getBirthday returns that same object, so a
     * later setTime call on it also changes the stored birthday.
     */
    private Date birthday;

    /**
     * All six default to 0, so an unset gender or level reads the same as an explicit 0.
     */
    private int age, gender, level, visits, followers, following;
    /**
     * Boxed, so getScore returns null until setScore is called.
     */
    private Double score;

    public String getDisplayName() { return displayName; }

    public void setGender(int gender) { this.gender = gender; }

    public void setScore(Double score) { this.score = score; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public void setBirthday(Date birthday) { this.birthday = birthday; }

    public String getEmail() { return email; }

    public void setFollowers(int followers) { this.followers = followers; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public Date getBirthday() { return birthday; }

    public void setFollowing(int following) { this.following = following; }

    public void setEmail(String email) { this.email = email; }

    public String getAvatar() { return avatar; }

    public void setVisits(int visits) { this.visits = visits; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getCover() { return cover; }

    public void setLevel(int level) { this.level = level; }

    public void setCover(String cover) { this.cover = cover; }

    public String getWebsite() { return website; }

    public void setAge(int age) { this.age = age; }

    public void setBio(String bio) { this.bio = bio; }

    public String getLocation() { return location; }

    public void setWebsite(String website) { this.website = website; }

    public int getGender() { return gender; }

    public void setLocation(String location) { this.location = location; }

    public int getFollowers() { return followers; }

    public void setSignature(String signature) { this.signature = signature; }

    public Double getScore() { return score; }

    public void setToken(String token) { this.token = token; }

    public int getFollowing() { return following; }

    public int getVisits() { return visits; }

    public int getLevel() { return level; }

    public String getToken() { return token; }

    public int getAge() { return age; }
}
