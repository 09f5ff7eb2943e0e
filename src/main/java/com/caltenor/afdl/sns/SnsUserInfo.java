/*
 * Serializable holder for a user's avatar, nickname, sex and signature, built through setters that
 * each return the same object so calls chain.
 */
package com.caltenor.afdl.sns;

import java.io.Serializable;

public class SnsUserInfo implements Serializable
{
   /**
    * A new instance leaves sex null until setSex is called, rather than SNS_SEX_UNKNOW.
    */
   public enum SnsSex
   {
      SNS_SEX_MALE,
      SNS_SEX_FEMALE,
      SNS_SEX_UNKNOW
   }

   private String avatar;
   private String nick;
   private SnsSex sex;
   private String signature;

   public String getAvatar()
   {
      return avatar;
   }

   public String getNick()
   {
      return nick;
   }

   public SnsSex getSex()
   {
      return sex;
   }

   public String getSignature()
   {
      return signature;
   }

   public SnsUserInfo setAvatar(String avatar)
   {
      this.avatar = avatar;
      return this;
   }

   public SnsUserInfo setNick(String nick)
   {
      this.nick = nick;
      return this;
   }

   public SnsUserInfo setSex(SnsSex sex)
   {
      this.sex = sex;
      return this;
   }

   public SnsUserInfo setSignature(String signature)
   {
      this.signature = signature;
      return this;
   }
}
