/*
 * A plain mutable record of one scan entry: an int code, a name, an alias, a location and an int
 * state. Each field has a getter and setter that do no checks, so the strings stay null and the
 * ints stay 0 until they are set.
 */
package app.junk.model;

public class ScanRecord {
    public int code;
    public String name;
    public String alias;
    public String location;
    public int state;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getLocation() {
        return location;
    }

    public int getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setState(int state) {
        this.state = state;
    }
}
