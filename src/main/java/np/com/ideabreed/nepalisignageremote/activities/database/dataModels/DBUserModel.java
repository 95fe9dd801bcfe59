/*
 * Represents table_user, holding the signed-in user copied field by field from the sign-in answer.
 * LoginActivity deletes all rows and inserts one on each sign-in, and MainActivity's log out
 * deletes them.
 */
package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table_user: the signed-in user as the sign-in answer gives it. The version
 * column is named __v.
 */
@Entity(tableName = "table_user")
public class DBUserModel {
    /**
     * When id is left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "address")
    private String address;
    /**
     * Stored in column username, the name DBDataBase_Impl's CREATE TABLE uses.
     */
    @ColumnInfo(name = "username")
    private String userName;
    /**
     * Holds the password exactly as the sign-in answer returned it.
     */
    @ColumnInfo(name = "password")
    private String password;
    @ColumnInfo(name = "userType")
    private String userType;
    @ColumnInfo(name = "created")
    private String created;
    /**
     * A primitive int, which matches __v being INTEGER NOT NULL in the table, so the column is
     * never NULL.
     */
    @ColumnInfo(name = "__v")
    private int v;

    public int getId() {
        return id;
    }

    /**
     * Setting a nonzero id makes the insert use that key instead of a generated one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
