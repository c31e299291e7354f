/*
 * ORMLite row recording one command: request fields copied from a CommandRequestInfo, plus the
 * result, response text and received time filled from a CommandResponseInfo. The two-argument
 * constructor builds a row from a request and an optional response. getCommandRequestInfo and
 * getCommandResponseInfo turn a stored row back into those objects. The tracking code, also
 * returned by getUnique, is the key LogBc uses to find a row. Fields marked persisted = false live
 * in memory only and are lost when a row is read back.
 */
package dml.pcms.mpc.droid.prz.sqlite;

import com.j256.ormlite.field.DatabaseField;

import dml.pcms.mpc.droid.prz.CommandRequestInfo;
import dml.pcms.mpc.droid.prz.CommandResponseInfo;

import java.io.Serializable;

public class LogInfo implements Serializable{

	/**
	 * The database assigns this key on insert, so LogBc's delete-then-create gives a re-logged
	 * tracking code a new id.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	
	@DatabaseField
	private String TrackingCode = "";
	
	@DatabaseField
	private String CommandName = "";
	
	@DatabaseField
	private byte Command = 0;
	
	@DatabaseField
	private byte Type = 4;
	
	@DatabaseField
	private String AccountNumber = "";
	
	@DatabaseField
	private String CardNumber = "";
	
	@DatabaseField
	private String Parameters = "";
	
	@DatabaseField
	private String Description = "";
	
	@DatabaseField
	private String destinationType = "1";
	
	/**
	 * A row holds 100 until a response is recorded; LogBc.LogRequest sets the same value
	 * explicitly.
	 */
	@DatabaseField
	private byte Result = 100;
	
	@DatabaseField
	private String Response = "";
	
	@DatabaseField(persisted = false)
	private char chrSpltr = "#".charAt(0);
	
	@DatabaseField
	private String receivedDate = "";
	
	@DatabaseField
	private String Informations = "";
	
	//for not saving this value to database it set to persisted=false
	@DatabaseField(persisted = false)
	private String Password = "";
	
	@DatabaseField
	private byte PaymentType = 8;
	
	@DatabaseField
	private String AESKey = "";
	
	/**
	 * ORMLite uses this no-argument constructor to build objects when it reads rows. It repeats
	 * the field defaults, so a fresh row has result 100, type 4, destination type 1 and payment
	 * type 8.
	 */
	public LogInfo()
	{
		this.TrackingCode = "";
		this.Command = 0;
		this.Type = 4;
		this.AccountNumber = "";
		this.CardNumber = "";
		this.Parameters = "";
		this.destinationType = "1";
		this.Result = 100;
		this.Response = "";
		this.receivedDate = "";
		this.Informations = "";
		setPaymentType((byte)8);
	}
	
	public LogInfo(CommandRequestInfo request, CommandResponseInfo response) {
		// A request with command 46 is not copied, so the row keeps the defaults for every request
		// field; a response is still applied below.
		if (request != null && request.Command != 46) {
			this.TrackingCode = request.TrackingCode;
			this.Command = request.Command;
			this.Type = request.Type;
			this.AccountNumber = request.AccountNumber;
			this.CardNumber = request.CardNumber;
			this.Parameters = request.Parameters;
			this.destinationType = request.destinationType;
			this.AESKey = request.AESKey;
			this.Informations = request.Informations;
			setPaymentType(request.paymentType);
			// For command 105 the description holds a title: the account title when the type is
			// 12, otherwise the card title. getCommandRequestInfo maps it back the same way.
			if (request.Command == (byte) 105)
				if (request.Type == (byte) 12)
					this.Description = request.AccountTitle;
				else
					this.Description = request.CardTitle;
		}
		// Without a response the row keeps result 100, an empty response and an empty received
		// date; a response with a null ResponseDateTime leaves receivedDate null.
		if (response != null) {
			this.Result = response.Result;
			this.Response = response.Response;
			this.receivedDate = response.ResponseDateTime;
		}
	}
	
	/**
	 * Rebuilds a request from the stored columns, including result, response and received time.
	 * CommandName and Password are not copied.
	 */
	public CommandRequestInfo getCommandRequestInfo() {
		CommandRequestInfo request = new CommandRequestInfo();
		request.TrackingCode = this.TrackingCode;
		request.Command = this.Command;
		request.Type = this.Type;
		request.AccountNumber = this.AccountNumber;
		request.CardNumber = this.CardNumber;
		request.Parameters = this.Parameters;
		request.destinationType = this.destinationType;
		request.Informations = this.Informations;
		request.paymentType = this.getPaymentType();
		request.AESKey=this.AESKey;
		request.Result = this.Result;
		request.Response = this.Response;
		request.receivedDate = this.receivedDate;
		if (this.Command == (byte) 105)
			if (this.Type == (byte) 12)
				request.AccountTitle = this.Description;
			else
				request.CardTitle = this.Description;
		return request;
	}

	/**
	 * Only the command, result, response and received time are carried over, and the received time
	 * becomes ResponseDateTime.
	 */
	public CommandResponseInfo getCommandResponseInfo() {
		CommandResponseInfo response = new CommandResponseInfo();
		response.Command = this.Command;
		response.Response = this.Response;
		response.Result = this.Result;
		response.ResponseDateTime = this.receivedDate;
		return response;
	}
	
	/**
	 * A row's identity is its tracking code.
	 */
	public String getUnique() {
		return this.getTrackingCode();
	}

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}

	public String getCardNumber() {
		return CardNumber;
	}

	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}

	public byte getCommand() {
		return Command;
	}

	public String getCommandName() {
		return CommandName;
	}
	
	public void setCommandName(String commandName) {
		CommandName = commandName;
	}

	public void setCommand(byte command) {
		Command = command;
	}

	public byte getType() {
		return Type;
	}

	public void setType(byte type) {
		Type = type;
	}

	public String getParameters() {
		return Parameters;
	}

	public void setParameters(String parameters) {
		Parameters = parameters;
	}
	
	public String getInformations() {
		return Informations;
	}

	public void setInformations(String informations) {
		Informations = informations;
	}

	public String getTrackingCode() {
		return TrackingCode;
	}

	public void setTrackingCode(String trackingCode) {
		TrackingCode = trackingCode;
	}

	public String getDestinationType() {
		return destinationType;
	}

	public void setDestinationType(String destinationType) {
		this.destinationType = destinationType;
	}

	public byte getResult() {
		return Result;
	}

	public void setResult(byte result) {
		Result = result;
	}
	
	public String getResponse() {
		return Response;
	}

	public void setResponse(String response) {
		Response = response;
	}
	
	public String getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(String receivedDate) {
		this.receivedDate = receivedDate;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getPassword() {
		return Password;
	}

	public void setPaymentType(byte paymentType) {
		PaymentType = paymentType;
	}

	public byte getPaymentType() {
		return PaymentType;
	}
	
	public void setAESKey(String aESKey) {
		AESKey = aESKey;
	}

	public String getAESKey() {
		return AESKey;
	}

}
