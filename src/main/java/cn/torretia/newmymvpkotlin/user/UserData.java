/*
 * Plain account bean that Gson reads and writes field by field, so the field names are the JSON
 * keys and renaming one changes the stored format. Every field starts as an empty string, so a new
 * object, or JSON lacking a key, reports not signed in and not VIP.
 */
package cn.torretia.newmymvpkotlin.user;

// The signed-in account, stored as Gson JSON under "userdata"; a status of "2" means VIP.
public class UserData {
    private String token = "";
    private String userid = "";
    private String userName = "";
    private String phone = "";
    private String avatar = "";
    private String userVipTime = "";
    private String status = "";
    private String userType = "";
    /**
     * Filled with a random UUID and saved by AppDisposition.init whenever it is null or empty.
     */
    private String my_device_id = "";

    /**
     * Being signed in is judged only by the token; a null token, possible after JSON or a setter,
     * also counts as signed out.
     */
    public boolean isLogin() {
        return token != null && !token.isEmpty();
    }

    public boolean getIsVip() {
        // Comparing from the constant side makes a null status give false instead of throwing.
        return "2".equals(status);
    }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getUserVipTime() { return userVipTime; }
    public void setUserVipTime(String userVipTime) { this.userVipTime = userVipTime; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getMy_device_id() { return my_device_id; }
    public void setMy_device_id(String my_device_id) { this.my_device_id = my_device_id; }
}
