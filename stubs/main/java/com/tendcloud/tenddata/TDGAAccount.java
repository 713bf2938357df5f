// Stand-in for the TalkingData game analytics SDK's account: logs each change.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.log("setAccount", accountId);
		return new TDGAAccount();
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType", type);
	}

	public void setGameServer(String server) {
		TalkingDataGA.log("setGameServer", server);
	}

	public void setLevel(int level) {
		TalkingDataGA.log("setLevel", level);
	}

	public void setAccountName(String name) {
		TalkingDataGA.log("setAccountName", name);
	}
}
