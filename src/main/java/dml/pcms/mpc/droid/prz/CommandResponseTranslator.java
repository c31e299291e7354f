/*
 * Turns a command response (a numeric Result, a numeric Command and '~'-delimited Response text)
 * into localized name/value pairs appended to a NameValueList, with labels from the inherited
 * getResourceName. fetchMessage is the entry point. Result 10 takes the success path, which
 * switches on Command, and its layout often depends on MpcInfo.getBankName() and, for some
 * commands, on the request's card mode. Any other Result becomes a single localized failure
 * "result" pair. Private helpers turn direction flags and cheque status codes into labels and
 * reformat timestamps through DateHelper. Amounts go through Helper.getThreePoint. The command
 * info must be set before fetchMessage or getResponseDateTime runs, and both read it through a
 * cast to CommandResponseInfo.
 */
package dml.pcms.mpc.droid.prz;

import dml.pcms.mpc.droid.prz.common.DateHelper;
import dml.pcms.mpc.droid.prz.common.Enumeration.eBankName;
import dml.pcms.mpc.droid.prz.common.Helper;
import dml.pcms.mpc.droid.prz.common.MpcInfo;
import dml.pcms.mpc.droid.prz.common.NameValueList;
import org.bouncycastle.util.Strings;

/**
 * Declares no fields of its own; the only state it reads is the command info and language held by
 * CommandTranslator, plus the global bank name and version in MpcInfo.
 */
public class CommandResponseTranslator  extends CommandTranslator{

	/**
	 * Leaves the command info unset, so setCommandInfo must be called before fetchMessage or
	 * getResponseDateTime, both of which dereference it without a null check.
	 */
	public  CommandResponseTranslator(String language) {
		super ( language);
	}
	
	/**
	 * Stores the response at construction, so fetchMessage can be called right away.
	 */
	public  CommandResponseTranslator(CommandResponseInfo commandResponse, String language) {
		super ( language);
		setCommandInfo( commandResponse);
	}
	
	/**
	 * Returns null when no info is stored; an object of any type other than CommandResponseInfo
	 * fails the cast with ClassCastException.
	 */
	private CommandResponseInfo getCommandResponseInfo() {
		return getCommandInfo() == null ? null : (CommandResponseInfo)getCommandInfo();
	}
	
	/**
	 * Trims the flag first, so " 1 " still matches; "1" gives the removal label, "0" the deposit
	 * label, anything else an empty string, which callers then use as the pair's name.
	 */
	private String GetDesc(String direction)
	{
	   String desc="";
		
	   if(direction.trim().equals("1"))
		desc=getResourceName("removal");
	   else if(direction.trim().equals("0"))
		desc=getResourceName("deposit");
		
	   return desc;
	}
	/**
	 * If DateHelper throws on either part, the exception is swallowed and "" is returned, so a
	 * malformed timestamp shows as a blank value instead of ending the whole report.
	 */
	private String getDateTime(String dateTime)
	{
		String frmDateTime="";
		try
		{
			String date=DateHelper.getDate(dateTime);
			String time=DateHelper.getTime(dateTime);
			frmDateTime=date+" "+time;
		}
		catch(Exception e)
		{
			
		}
		
		return frmDateTime;
	}

	/**
	 * Produces alternating label and value lines, each followed by "\n\r": date label, date, time
	 * label, time. Returns "" when ResponseDateTime is null or blank. If DateHelper throws
	 * partway, the trace is printed and the text built so far is returned, e.g. only the date
	 * lines when getTime fails.
	 */
	public String getResponseDateTime() {

		String dateTime = "";

		if ( getCommandResponseInfo().ResponseDateTime != null  && getCommandResponseInfo().ResponseDateTime.trim().length() > 0 )
		{
			try
			{	
				dateTime += "\n\r";
				dateTime += getResourceName("date");
				dateTime += "\n\r";
				dateTime += DateHelper.getDate(getCommandResponseInfo().ResponseDateTime);
				dateTime += "\n\r";
				dateTime += getResourceName("time");
				dateTime += "\n\r";
				dateTime += DateHelper.getTime(getCommandResponseInfo().ResponseDateTime);
				dateTime += "\n\r";
			}
			catch( Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		return dateTime;
	}
	
	/**
	 * The list is the only output, since nothing is returned. commandRequestInfo is dereferenced
	 * without a null check for command 87, for command 106 under EN, and for AGRI 102 responses
	 * holding a '~', so it must be non-null there; the card-mode test for 104/97 checks for null
	 * itself.
	 */
	public void fetchMessage(NameValueList nameValues, CommandRequestInfo commandRequestInfo)  {
		String message = "";
		// One empty pair is added before anything else, on both the success and the failure path.
		nameValues.put("", "");

		//+++++++++++++++++++ Success ++++++++++++++++++++
		if ( getCommandResponseInfo().Result == 10 ) {

			// Reached only when Result is 10; a Command with no case adds nothing before the
			// closing empty pair.
			switch ( getCommandResponseInfo().Command ) {
				case 9 :
					message = getResourceName("ActivationKeySent");
					nameValues.put(getResourceName("result"), message);
					break;
				case 100:
					message = getResourceName("success");
					nameValues.put(getResourceName("result"), message);
					break;
				case 104:
				case 97:
				{
					message = "";
					// An empty Response still splits into one element, which the next check treats
					// as having no report.
					String[] trans = Strings.split(getCommandResponseInfo().Response, '~');

					
					// One element or fewer means there is no transaction data, so only the
					// no-report and success pairs are added and the bank-specific layouts are
					// skipped.
					if ( trans.length <= 1 ) {
						nameValues.put(getResourceName("response"), getResourceName("noreportfound"));
						nameValues.put(getResourceName("result"), getResourceName("success"));
					}
					else {
						// The order of the tests decides the layout: EN and MASKAN use fixed
						// three-element groups whatever the request, and only other banks fall
						// through to card mode or to the ';'-item layout.
						if ( MpcInfo.getBankName() == eBankName.EN)
						{
							// Entry k (counting from 0) takes elements 3k to 3k+2 (direction flag,
							// amount, timestamp) and is read only when length exceeds 3k+2, up to
							// ten entries ending at trans[29]. Example: "0~1000~t1~1~500~t2~x" has
							// length 7, passes the tests for 2 and 5 but not 8, so it yields a
							// deposit entry and a removal entry, and the trailing element is not
							// shown.
							if ( trans.length > 2 )
							{
								String amt = "";

								amt = Helper.getThreePoint(trans[1]);
								// A leading comma in getThreePoint's output is cut off; the same
								// trim repeats for every nested entry below.
								if ( amt.startsWith(",") ) {
									amt = amt.substring(1);
								}
								// The direction label is the pair's name and the amount its value,
								// so an unknown flag produces a pair with an empty name.
								nameValues.put(GetDesc(trans[0]), amt);
								// "20" is prefixed to the timestamp field before it is parsed; a
								// parse failure leaves the value blank through getDateTime.
								nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[2]));
								nameValues.put("", "");

								if ( trans.length > 5 )
								{
									amt = Helper.getThreePoint(trans[4]);
									if ( amt.startsWith(",") ) {
										amt = amt.substring(1);
									}
									nameValues.put(GetDesc(trans[3]), amt);
									nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[5]));
									nameValues.put("", "");

									if ( trans.length > 8 )
									{
										amt = Helper.getThreePoint(trans[7]);
										if ( amt.startsWith(",") ) {
											amt = amt.substring(1);
										}
										nameValues.put(GetDesc(trans[6]), amt);
										nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[8]));
										nameValues.put("", "");

										if ( trans.length > 11 )
										{
											amt = Helper.getThreePoint(trans[10]);
											if ( amt.startsWith(",") ) {
												amt = amt.substring(1);
											}
											nameValues.put(GetDesc(trans[9]), amt);
											nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[11]));
											nameValues.put("", "");

											if ( trans.length > 14 )
											{

												amt = Helper.getThreePoint(trans[13]);
												if ( amt.startsWith(",") ) {
													amt = amt.substring(1);
												}
												nameValues.put(GetDesc(trans[12]), amt);
												nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[14]));
												nameValues.put("", "");

												if ( trans.length > 17 )
												{
													  amt = Helper.getThreePoint(trans[16]);
													if ( amt.startsWith(",") ) {
														amt = amt.substring(1);
													}
													nameValues.put(GetDesc(trans[15]), amt);
													nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[17]));
													nameValues.put("", "");

													if ( trans.length > 20 )
													{
														amt = Helper.getThreePoint(trans[19]);
														if ( amt.startsWith(",") ) {
															amt = amt.substring(1);
														}
														nameValues.put(GetDesc(trans[18]), amt);
														nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[20]));
														nameValues.put("", "");

														if ( trans.length > 23 )
														{
															amt = Helper.getThreePoint(trans[22]);
															if ( amt.startsWith(",") ) {
																amt = amt.substring(1);
															}
															nameValues.put(GetDesc(trans[21]), amt);
															nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[23]));
															nameValues.put("", "");

															if ( trans.length > 26 )
															{
																amt = Helper.getThreePoint(trans[25]);
																if ( amt.startsWith(",") ) {
																	amt = amt.substring(1);
																}
																nameValues.put(GetDesc(trans[24]), amt);
																nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[26]));
																nameValues.put("", "");

																if ( trans.length > 29 )
																{
																	amt = Helper.getThreePoint(trans[28]);
																	if ( amt.startsWith(",") ) {
																		amt = amt.substring(1);
																	}
																	nameValues.put(GetDesc(trans[27]), amt);
																	nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[29]));
																	nameValues.put("", "");
																}	
															}
														}
													}
												}
											}
										}
									}

								}

								// Adds one more empty pair after the last entry, on top of the one
								// each entry already ends with.
								nameValues.put("", "");
							}
						}						
						else if(MpcInfo.getBankName() == eBankName.MASKAN)
							{
							// Same three-element grouping as EN, but at most three entries, each
							// split into separate action, amount and time pairs.
							if ( trans.length > 2 )
							{
									nameValues.put(getResourceName("action"), GetDesc(trans[0]));
									// The sign of the amount is dropped, e.g. "-25000" shows as
									// 25000, and the action label carries the direction.
									// Integer.valueOf throws NumberFormatException on non-integer
									// or out-of-range text, and nothing in this method catches it.
									String transAmount = String.valueOf(Math.abs(Integer.valueOf(trans[1])));
									nameValues.put(getResourceName("amount"), Helper.getThreePoint(transAmount));
									nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[2]));
									nameValues.put("", "");

									if ( trans.length > 5 )
									{
										nameValues.put(getResourceName("action"), GetDesc(trans[3]));
										transAmount = String.valueOf(Math.abs(Integer.valueOf(trans[4])));
										nameValues.put(getResourceName("amount"), Helper.getThreePoint(transAmount));
										nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[5]));
										nameValues.put("", "");

										if ( trans.length > 8 )
										{
											nameValues.put(getResourceName("action"), GetDesc(trans[6]));
											transAmount = String.valueOf(Math.abs(Integer.valueOf(trans[7])));
											nameValues.put(getResourceName("amount"), Helper.getThreePoint(transAmount));
											// The third entry has no empty pair of its own; the
											// one put after this block closes it.
											nameValues.put(getResourceName("zaman"), getDateTime("20"+trans[8]));
										}
									}
									
									nameValues.put("", "");
								}							
							}
						else if ( commandRequestInfo != null && commandRequestInfo.isCardMode() ) {
							// Reached only for banks other than EN and MASKAN when the request is
							// in card mode. Position decides the meaning: every element but the
							// last is a "type;amount;date" item, and the last is always the
							// balance.
							message = "";
							trans = Strings.split(getCommandResponseInfo().Response, '~');
							if ( trans.length <= 1 ) {
								nameValues.put(getResourceName("response"), getResourceName("noreportfound"));
								nameValues.put(getResourceName("result"), getResourceName("success"));
							}
							else {
								for (int i=0; i < trans.length; i++) {
									
									String transItem = trans[i];
									if ( i != trans.length - 1 ) {
										String trsType = "";
										String amount = "";
										String date = "";
										// Each item needs at least three ';' fields. The type is
										// shown as sent, the amount goes into the pair
										// unformatted, and the date goes through
										// Helper.getFormatedDate.
										String[] items = Strings.split(transItem, ';');
										trsType = items[0];
										amount = items[1];
										date = items[2];
										message += "\n\r";
										message += items[0];
										message += "\n\r";
										message += Helper.getThreePoint(amount);
										String tmpDate = Helper.getFormatedDate(date);
										message += "\n\r";
										message += tmpDate;

										nameValues.put(getResourceName("action"), trsType);
										nameValues.put(getResourceName("amount"), amount);
										nameValues.put(getResourceName("date"), tmpDate);
										nameValues.put("", "");
										message += "\n\r";
									}
									else {
										// Unlike the transaction amounts above, the balance pair
										// is formatted with getThreePoint.
										nameValues.put(getResourceName("balance"), Helper.getThreePoint(transItem));
										
										message += "\n\r";
										message += getResourceName("balance") + " : " + transItem;
									}
								}
							}
						}
						else {
							// The layout for non-card requests on other banks, where content, not
							// position, decides what an element is. The three item fields and the
							// label are declared outside the loop and are reassigned for each
							// item.
							String trsType = "";
							String amount = "";
							String date = "";
							String actionName = "";
							for (int i=0; i < trans.length; i++) {
								// The ';' test below needs indexOf to be greater than 0, so an
								// item whose only ';' is its first character is shown as a
								// balance.
								String transItem = trans[i];
							
								// items holding a ';' are transactions, the other one is the balance
								if (transItem.indexOf(';') > 0 ) {
									String[] items = Strings.split(transItem, ';');
									trsType = items[0];
									amount = items[1];
									date = items[2];
								
									message += "\n\r";
	
									// Type codes map to labels as follows: 9 to bill, 2 to buy, 3
									// to deposit, 1 to transferto and 5 to withdrawal.
									if (trsType.equals("9") ) {
										actionName = getResourceName("bill");
										message += getResourceName("bill");
									}
									else if (trsType.equals("2") ) {
										actionName = getResourceName("buy");
										message += getResourceName("buy");
									}
									else if (trsType.equals("3") ) {
										actionName = getResourceName("deposit");
										message += getResourceName("deposit");
									}
									else if (trsType.equals("1") ) {
										actionName = getResourceName("transferto");
										message += getResourceName("transferto");
									}
									else if (trsType.equals("5") ) {
										actionName = getResourceName("withdrawal");
										message += getResourceName("withdrawal");
									}
	
									message += "\n\r";
									message += Helper.getThreePoint(amount);
		
									
									String tmpDate = Helper.getFormatedDate(date);
									// Keeps the formatted date from its sixth character on;
									// getFormatedDate must return at least five characters or
									// substring throws.
									tmpDate = tmpDate.substring(5);	
									message += "\n\r";
									message += tmpDate;
									
									nameValues.put(getResourceName("action"), actionName);
									nameValues.put(getResourceName("amount"), amount);
									nameValues.put(getResourceName("date"), tmpDate);
									nameValues.put("", "");
								}
								else {
									nameValues.put(getResourceName("balance"), Helper.getThreePoint(transItem));

									message += "\n\r";
									message += getResourceName("balance") + " : " + transItem;
								}
							}
						}
						
						// Runs after whichever bank layout was used, but not on the no-report
						// path, which already added its own success pair.
						nameValues.put(getResourceName("result"), getResourceName("success"));
					}
					break;
				}
				case 90:
				{
					// Read from the first element of getResponses() for every bank, but the
					// tracking code is only shown for MASKAN.
					String trackCode = getCommandResponseInfo().getResponses()[0];
					nameValues.put(getResourceName("result"), getResourceName("success"));
					if ( MpcInfo.getBankName() == eBankName.MASKAN )
						nameValues.put(getResourceName("trackingcode"), trackCode);
					break;
				}
				case 91:
				{
					message = "";
					// Same position-based layout as the card-mode branch of 104/97, but for every
					// bank: elements before the last are "type;amount;date" items and the last is
					// the balance.
					String[] trans = Strings.split(getCommandResponseInfo().Response, '~');
					if ( trans.length <= 1 ) {
						nameValues.put(getResourceName("response"), getResourceName("noreportfound"));
						nameValues.put(getResourceName("result"), getResourceName("success"));
						// This early break also skips the success pair at the end of this case,
						// since the no-report path added one already.
						break;
					}
					for (int i=0; i < trans.length; i++) {
						String transItem = trans[i];
						if ( i != trans.length - 1 ) {
							String[] items = Strings.split(transItem, ';');
							String trsType = items[0];
							String amount = items[1];
							String date = items[2];
							message += "\n\r";
							message += items[0];
							message += "\n\r";
							message += Helper.getThreePoint(amount);
							String tmpDate = Helper.getFormatedDate(date);
							message += "\n\r";
							message += tmpDate;

							nameValues.put(getResourceName("action"), trsType);
							nameValues.put(getResourceName("amount"), amount);
							nameValues.put(getResourceName("date"), tmpDate);
							nameValues.put("", "");
						}
						else {
							nameValues.put(getResourceName("balance"), Helper.getThreePoint(transItem));

							message += "\n\r";
							message += getResourceName("balance") + " : " + transItem;
						}
					}
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				}
				case 92:
					// AGRI expects four fields (status, amount, date, tracking code); other banks
					// read up to three groups of old status, new status and change date.
					String[] transaction = Strings.split(getCommandResponseInfo().Response, '~');
					if(MpcInfo.getBankName() == eBankName.AGRI)
					{
						// The date field is reordered by position: characters 0-1 are the day, 2-3
						// the month and the rest the year, and the output is year/month/day, e.g.
						// "abcdefgh" becomes "efgh/cd/ab". It needs at least four characters.
						transaction[2]=transaction[2].trim();	
			            String year=transaction[2].substring(4, transaction[2].length());
			            String month=transaction[2].substring(2, 4);
			            String day=transaction[2].substring(0, 2);
			            nameValues.put(getResourceName("status"), transaction[0].trim());
			            nameValues.put(getResourceName("chequeamount"),Helper.getThreePoint(transaction[1].trim()));
			            nameValues.put(getResourceName("chequedate"), year+"/"+month+"/"+day);
			            nameValues.put(getResourceName("trackingcode"), transaction[3].trim());
					}
					else
					if ( transaction.length > 2 ) {
						// Status codes go through getChequeStatus and the change date is shown as
						// sent; the groups are read when length exceeds 2, 5 and 8.
						nameValues.put(getResourceName("oldstatus"), getChequeStatus(transaction[0]));
						nameValues.put(getResourceName("newstatus"), getChequeStatus(transaction[1]));
						nameValues.put(getResourceName("datechangestatus"), transaction[2]);
						
						if ( transaction.length > 5 ) {

							nameValues.put(getResourceName("oldstatus"), getChequeStatus(transaction[3]));

							nameValues.put(getResourceName("newstatus"), getChequeStatus(transaction[4]));
							nameValues.put(getResourceName("datechangestatus"), transaction[5]);

								if ( transaction.length > 8 ) {

									nameValues.put(getResourceName("oldstatus"), getChequeStatus(transaction[6]));
									nameValues.put(getResourceName("newstatus"), getChequeStatus(transaction[7]));
									nameValues.put(getResourceName("datechangestatus"), transaction[8]);

								}


							}


						}
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 96:
				case 95:
				case 94:
				case 93:
				case 89:
				case 113:
				case 114:
					// These commands add only a generic success result; the response text does not
					// reach the list.
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					
					break;
				case 87:
				{
					String[] trans = Strings.split(getCommandResponseInfo().Response, '~');
					if ( trans.length <= 1 ) {
						nameValues.put(getResourceName("response"), getResourceName("noreportfound"));
						nameValues.put(getResourceName("result"), getResourceName("success"));
						break;
					}
					// up to three entries of owner, amount and date
					if ( trans.length > 2 ) {
						// Card mode picks the card-owner label for each group, otherwise the
						// account-owner label; the groups are read when length exceeds 2, 5 and 8.
						if ( commandRequestInfo.isCardMode() )
							nameValues.put(getResourceName("destinationCardOwner"), trans[0]);
						else
							nameValues.put(getResourceName("destinationAccountOwner"), trans[0]);
						nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[1]));
						nameValues.put(getResourceName("date"), getDateTime("20"+trans[2]));

						if ( trans.length > 5 ) {
							if ( commandRequestInfo.isCardMode() )
								nameValues.put(getResourceName("destinationCardOwner"), trans[3]);
							else
								nameValues.put(getResourceName("destinationAccountOwner"), trans[3]);
							nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[4]));
							nameValues.put(getResourceName("date"), getDateTime("20"+trans[5]));

							if ( trans.length > 8 ) {
								if ( commandRequestInfo.isCardMode() )
									nameValues.put(getResourceName("destinationCardOwner"), trans[6]);
								else
									nameValues.put(getResourceName("destinationAccountOwner"), trans[6]);
								nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[7]));
								nameValues.put(getResourceName("date"), getDateTime("20"+trans[8]));
							}
						}
					}
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				}
				case 88:
				{
					String[] trans = Strings.split(getCommandResponseInfo().Response, '~');
					if ( trans.length <= 1 ) {
						nameValues.put(getResourceName("response"), getResourceName("noreportfound"));
						nameValues.put(getResourceName("result"), getResourceName("success"));
						break;
					}
					// up to three entries of bill code, payment code, service type, amount and date
					if ( trans.length > 4 ) {
						nameValues.put(getResourceName("billcode"), trans[0]);
						nameValues.put(getResourceName("paymentcode"), trans[1]);
						nameValues.put(getResourceName("servicetype"), trans[2]);
						nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[3]));
						nameValues.put(getResourceName("date"), getDateTime("20"+trans[4]));

						if ( trans.length > 9 ) {
							nameValues.put(getResourceName("billcode"), trans[5]);
							nameValues.put(getResourceName("paymentcode"), trans[6]);
							nameValues.put(getResourceName("servicetype"), trans[7]);
							nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[8]));
							nameValues.put(getResourceName("date"), getDateTime("20"+trans[9]));

							if ( trans.length > 14 ) {
								nameValues.put(getResourceName("billcode"), trans[10]);
								nameValues.put(getResourceName("paymentcode"), trans[11]);
								nameValues.put(getResourceName("servicetype"), trans[12]);
								nameValues.put(getResourceName("amount"), Helper.getThreePoint(trans[13]));
								nameValues.put(getResourceName("date"), getDateTime("20"+trans[14]));
							}
						}
					}
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				}
				case 102:
					// The label set here is overwritten in both branches below, so it never
					// reaches the list.
					String trackCode=getResourceName("transactioncode");
					String journalNumber = "";
					String response = getCommandResponseInfo().Response;
					
					// indexOf > 0 needs a '~' after the first character. A response with no '~',
					// or starting with one, is shown whole as the transaction code. Otherwise the
					// first two parts give the code and the journal number, so at least two parts
					// are needed.
					if(response.indexOf("~")>0)
					{
						 trackCode=Strings.split(response, '~')[0];
					     journalNumber=Strings.split(response, '~')[1];
					     // AGRI with destinationType "4" shows the code under the
					     // paiatransactioncode label. Only AGRI adds the journal pair, under a
					     // fixed English key instead of a resource name.
					     if ( MpcInfo.getBankName() == eBankName.AGRI && commandRequestInfo.destinationType.equals("4"))
					     	nameValues.put(getResourceName("paiatransactioncode"), trackCode);
					     else	
					    	 nameValues.put(getResourceName("transactioncode"), trackCode);
					    if ( MpcInfo.getBankName() == eBankName.AGRI)						
					     nameValues.put("Journal Number", journalNumber);
					}
					else
					{
						trackCode=response;
						nameValues.put(getResourceName("transactioncode"), trackCode);
					}
					
					nameValues.put(getResourceName("result"), getResourceName("success"));

					break;
				case 103:
					// Reuses trackCode, journalNumber and response from case 102, since all cases
					// share one scope. Unlike 102, the journal number is added for every bank.
					response = getCommandResponseInfo().Response;
					
					if(response.indexOf("~")>0)
					{
						 trackCode=Strings.split(response, '~')[0];
					     journalNumber=Strings.split(response, '~')[1];
					     nameValues.put(getResourceName("transactioncode"), trackCode);
					     nameValues.put("Journal Number", journalNumber);
					}
					else
					{
						trackCode=response;
						nameValues.put(getResourceName("transactioncode"), trackCode);
					}
					nameValues.put(getResourceName("result"), getResourceName("success"));
					
					break;
				case 101:
					String balance ="";
					
					// A trimmed response of exactly "0" is shown as "0" without formatting; any
					// other value goes through getThreePoint. The label is built by joining three
					// resources.
					if (getCommandResponseInfo().Response.trim().equals("0") )
					{
						balance = "0";
					}
					else
					{
						balance = Helper.getThreePoint(getCommandResponseInfo().Response.trim());
					}

					nameValues.put(getResourceName("accessbalance") + getResourceName("with") + getResourceName("rial"), balance);
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 98:
					// The trimmed response is shown as is under the IBAN label.
					String shebacode=getCommandResponseInfo().Response.trim();
					nameValues.put(getResourceName("IBAN"), shebacode);
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 99:
					// Each element is a comma-separated voucher: serial, password, amount,
					// tracking code, timestamp. Missing trailing fields are skipped, and each
					// voucher ends with an empty pair.
					String[] eVoucherPatrs = getCommandResponseInfo().getResponses();
					for (int i=0; i<eVoucherPatrs.length; i++) {
						String[] parts = eVoucherPatrs[i].split(",");
						if(parts.length>0)
						   nameValues.put(getResourceName("chargeserial"), parts[0]);
						if(parts.length>1)
						   nameValues.put(getResourceName("chargepassword"), parts[1]);
						if(parts.length>2)
							   {
								// The amount field is multiplied by 1000 before formatting, e.g.
								// "20" becomes 20000; int arithmetic keeps this exact only for
								// values up to 2147483.
								int chargeAmount=Integer.valueOf(parts[2]);
								chargeAmount*=1000;
								nameValues.put(getResourceName("chargeamount"), Helper.getThreePoint(String.valueOf(chargeAmount)));
							   }
						if(parts.length>3)
						   nameValues.put(getResourceName("trackingcode"), parts[3]);
						if(parts.length>4)
							   nameValues.put(getResourceName("zaman"), getDateTime("20"+parts[4]));
						nameValues.put("", "");
					}
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				
				case 80:
					// Command 80 on this success path is unrelated to Result 80 in the failure
					// switch; here the trimmed response itself becomes the result text.
					nameValues.put(getResourceName("result"),getCommandResponseInfo().Response.trim());
					break;
					
				case 111:
					
					// AGRI reads four parts: name, original amount, current loan amount and
					// payment type. Other banks read parts 0, 1, 4 and 3, so they need at least
					// five parts. Neither branch adds a result pair for this command.
					if(MpcInfo.getBankName() == eBankName.AGRI){

					String[] paymentPatrs = getCommandResponseInfo().getResponses();

					nameValues.put(getResourceName("name"), paymentPatrs[0]);
					nameValues.put(getResourceName("paymentorgin"), Helper.getThreePoint(paymentPatrs[1]));
					nameValues.put(getResourceName("currentloanamount"), Helper.getThreePoint(paymentPatrs[2]));
					nameValues.put(getResourceName("paymenttype"), paymentPatrs[3]);

					}
					else{
				
						String[] paymentPatrs = getCommandResponseInfo().getResponses();
						
						nameValues.put(getResourceName("payername"), paymentPatrs[0]);
						nameValues.put(getResourceName("paymentorginamount") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(paymentPatrs[1]));
						nameValues.put(getResourceName("paymentremainamount") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(paymentPatrs[4]));
						nameValues.put(getResourceName("fristpaymentdate"), DateHelper.getFormattedDate(paymentPatrs[3]));
					}
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					break;
				case 112:
					// The tracking code comes from the first part; AGRI also adds the second part
					// as the journal number.
					String[] paymentPatrs = getCommandResponseInfo().getResponses();
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					nameValues.put(getResourceName("trackingcode"), paymentPatrs[0].trim());
					if(MpcInfo.getBankName() == eBankName.AGRI){
						nameValues.put("Journal Number", paymentPatrs[1].trim());
					}
					
					break;
				case 110:
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 118:
					// Reuses the array variable declared in case 112. A blank fifth part selects
					// the amount, status and opening-date layout; otherwise original, remaining
					// and payment amounts are shown with the first payment date. Either way at
					// least five parts are needed.
					paymentPatrs = getCommandResponseInfo().getResponses();
					nameValues.put(getResourceName("payername"), paymentPatrs[0]);
					
					if(paymentPatrs[4].trim().equals(""))
					{
						nameValues.put(getResourceName("amount"), Helper.getThreePoint(paymentPatrs[1]));
						nameValues.put(getResourceName("accountstatus"), paymentPatrs[2]);
						nameValues.put(getResourceName("openingdate"), DateHelper.getFormattedDate(paymentPatrs[3]));
					}
					else
					{
						nameValues.put(getResourceName("paymentorginamount") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(paymentPatrs[1]));
						nameValues.put(getResourceName("paymentremainamount") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(paymentPatrs[4]));
						nameValues.put(getResourceName("fristpaymentdate"), DateHelper.getFormattedDate(paymentPatrs[3]));
						nameValues.put(getResourceName("paymentamount") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(paymentPatrs[2]));
					}
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 120:
					// As with the grouped commands above, only the success result reaches the
					// list.
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					nameValues.put(getResourceName("result"), getResourceName("success"));
					
					break;
				case 119:
					message = getResourceName("success");
					message += "\n\r";
					message += getCommandResponseInfo().Response.trim();
					nameValues.put(getResourceName("result"), getResourceName("success"));
					
					break;
				case 107:
				case 105:
					// The success text goes straight under the result label.
					message = getResourceName("success");
					nameValues.put(getResourceName("result"), message);
					break;
				case 108:
					// The result value joins the success and applychanges texts on two lines.
					message = getResourceName("success");
					message += "\n\r";
					message += getResourceName("applychanges");
					nameValues.put(getResourceName("result"), message);
					break;
				case 109:
					
					message = getResourceName("success");
					message += "\n\r";
					// Merchant code and location are each optional and added only when that part
					// exists.
					paymentPatrs = getCommandResponseInfo().getResponses();
					if(paymentPatrs.length>0)
					   nameValues.put(getResourceName("merchantcode"), paymentPatrs[0]);
					if(paymentPatrs.length > 1)
					   nameValues.put(getResourceName("merchantlocation"), paymentPatrs[1]);
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
				case 106:

					// The trimmed response is the destination owner's name, and no result pair is
					// added. AGRI shows it under the account label, MASKAN keeps the part before
					// the first '~' when there is more than one part, EN picks the label by card
					// mode, and other banks add nothing.
					String destAccountOwner= getCommandResponseInfo().Response.trim();
						
					if(  MpcInfo.getBankName() == eBankName.AGRI )
					{
						nameValues.put(getResourceName("destinationAccountOwner"), destAccountOwner);
					}
					else if( MpcInfo.getBankName() == eBankName.MASKAN )
					{
						String[] resParts = Strings.split(destAccountOwner, '~');
						
						if ( resParts.length > 1 ) {
							destAccountOwner = resParts[0];
						}
						nameValues.put(getResourceName("destinationCardOwner"), destAccountOwner);
					}
					else if( MpcInfo.getBankName() == eBankName.EN)
					{
						if ( commandRequestInfo.isCardMode() )
							nameValues.put(getResourceName("destinationCardOwner"), destAccountOwner);
						else
							nameValues.put(getResourceName("destinationAccountOwner"), destAccountOwner);
						
					}
					break;
					
				case 121:
					String[] eVoucherParts = getCommandResponseInfo().getResponses();
					
					
					// With fewer than three parts nothing is added, not even a result. The third
					// part is the tracking code.
					if(eVoucherParts.length >=3)
					{
						
						String trackcode_str=eVoucherParts[2];
						nameValues.put(getResourceName("chargeserial"), eVoucherParts[0]);
						nameValues.put(getResourceName("chargepassword"), eVoucherParts[1]);
						// For MASKAN at major version 5 or later, the fourth part is the charge
						// method, which the inherited getEVoucherChargeMethod resolves together
						// with the password.
						String chargeMethodResponse=
									(
										MpcInfo.getBankName()==eBankName.MASKAN && 
										MpcInfo.getVersionMajor()>=5)? eVoucherParts[3] :"";
						
						if(MpcInfo.getBankName()==eBankName.MASKAN && MpcInfo.getVersionMajor()>=5)
						      nameValues.put(getResourceName("chargemethod"), getEVoucherChargeMethod(chargeMethodResponse,eVoucherParts[1]));
						
						
						nameValues.put(getResourceName("trackingcode"), trackcode_str);

						nameValues.put(getResourceName("result"), getResourceName("success"));
					}
					break;
				case 122:
					String invoiceNumber = "";
					response = getCommandResponseInfo().Response;
					 // As in 102, a '~' after the first character splits the response; otherwise
					 // the whole response is the transaction code.
					 if(response.indexOf("~")>0)
					{
						 trackCode=Strings.split(response, '~')[0];
						 
						 // AGRI at major version 4 or later shows up to four fields in order:
						 // journal number, amount, service type and transaction code. Other cases
						 // take the code and the journal number from the first two parts.
						 if  (
								 MpcInfo.getBankName()==eBankName.AGRI && 
								 MpcInfo.getVersionMajor()>=4 
							  )
						 {
							 String[] fields=Strings.split(response, '~');
							 if(fields.length>=1)
								 nameValues.put("Journal Number", fields[0]);
							 if(fields.length>=2)
							      nameValues.put(getResourceName("amount"),fields[1]);

							 if(fields.length>=3)
							      nameValues.put(getResourceName("servicetype"),fields[2]);
							 
							 if(fields.length>=4)
								 nameValues.put(getResourceName("transactioncode"), fields[3]);
						 }
						 else
						 {
						            invoiceNumber=Strings.split(response, '~')[1];
							        nameValues.put(getResourceName("transactioncode"), trackCode);
							        nameValues.put("Journal Number", invoiceNumber);
						 }
					}
					else
					{
						trackCode=response;
						nameValues.put(getResourceName("transactioncode"), trackCode);
					}
				
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					
					break;
				case 123:

					// response is "<version>~<command>"
					 response = getCommandResponseInfo().Response;

					 // Without a '~' after the first character nothing is added, not even a
					 // result. The second field must parse as an integer: 1 gives updated, 2 gives
					 // getnewversion, and any other number gives unknownversioncommand. The first
					 // field is shown as the latest version.
					 if(response.indexOf("~")>0)
						{
						     String version = Strings.split(response, '~')[0];
						     
						     String versionStatus = Strings.split(response, '~')[1];
						     
						     switch(Integer.parseInt(versionStatus))
						     {
						         case 1 :
						        	         nameValues.put(getResourceName("result"), getResourceName("updated"));
						        	         break;
						         case 2 :
						                     nameValues.put(getResourceName("result"), getResourceName("getnewversion"));
						        	         break;
						         default :
						        	 nameValues.put(getResourceName("result"), getResourceName("unknownversioncommand"));
					        	         break;
						         
						     }
						     nameValues.put(getResourceName("lastversion"), version);

						}

					break;
				case 124:
					
							// Reads the second and third parts; the first part is not shown.
							eVoucherParts = getCommandResponseInfo().getResponses();
							nameValues.put(getResourceName("completedevoucherrfid"), Helper.getThreePoint(eVoucherParts[1]));
						
							nameValues.put(getResourceName("evoucherrfidbalance"), Helper.getThreePoint(eVoucherParts[2]));
					
						
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;
			case 125:
					
							// The balance comes from the first part, formatted, under a
							// balance-with-rial label.
							eVoucherParts = getCommandResponseInfo().getResponses();
							nameValues.put(getResourceName("balance") + getResourceName("with") + getResourceName("rial"), Helper.getThreePoint(eVoucherParts[0]));
					
						
					
					nameValues.put(getResourceName("result"), getResourceName("success"));
					break;

					case 116:
						// Adds only the acceptpurchase text under an empty name, with no result
						// pair.
						message = "\n\r";
						message += getResourceName("acceptpurchase");
						message += "\n\r";
						
						nameValues.put("", getResourceName("acceptpurchase"));
						break;
					case 115:
						// Only the success result reaches the list; the text built here does not.
						message = "\n\r";
						message += "please wait for purchase confirm";
						message += "\n\r";	
						nameValues.put(getResourceName("result"), getResourceName("success"));
						break;
                   default:
					
				}
			
			// Every success path ends with an empty pair, including commands without a case.
			nameValues.put("", "");
		}
		//+++++++++++++++++++ Failure ++++++++++++++++++++
		else {
			nameValues.put("", "");
			// Each known code picks a resource text. An unlisted code leaves message empty, so the
			// result pair gets an empty value.
			switch ( getCommandResponseInfo().Result ) {
				case 7:
					message = getResourceName("nationalcodeisinvalid");
					break;
				case 57:
					message = getResourceName("merchantnotregister");
					break;
				case 8:
					message = getResourceName("activationkeyisinvalid");
					break;
				case 11:
					// The server's text is shown when it is not blank, and a fixed English
					// fallback otherwise.
					message = getCommandResponseInfo().Response.trim();
					
					if( message.trim().equals("" ) )
						message = "operation is failed";
					break;
				case 12:
					message = getResourceName("mobileNotRegister");
					break;
				case 13:
					// The response is used raw, without trimming.
					message = getCommandResponseInfo().Response;
					break;
				case 14:
					message = getResourceName("exceedTransitionLimit");
					break;
				case 15:
					message = getResourceName("majorversionmismatch");
					break;
				case 16:
					message = getResourceName("minorversionmismatch");
					break;
				case 17:
					message = getResourceName("merchantnotregister");
					break;
				case 18:
					message = getResourceName("serviceauthority");
					break;
				case 19:
					message = getResourceName("invalidmerchant");
					break;
				case 20:
					message = getResourceName("mobileNotActive");
					break;
				case 50:
					message = getResourceName("cardNotRegister");
					break;
				case 51:
					message = getResourceName("cardNotActive");
					break;
				case 52:
					message = getResourceName("cardServiceNotActive");
					break;
				case 53:
					message = getResourceName("cardServiceNotRegister");
					break;
				case 54:
					message = getResourceName("cardasignanother");
					break;
				case 55:
					message = getResourceName("incorrectpin");
					break;
				case 56:
					message = getResourceName("cardMobileNotRegister");
					break;
				case 58:
					message = getResourceName("purchasesuccess");
					break;
				case 59:
					// Fixed English text instead of a resource name, so it does not change with
					// the language.
					message = "card number is existed";
					break;
				case 60:
					message = getResourceName("cardisblock");
					break;
				case 80:
					message = getResourceName("accountNotRegister");
					break;
				case 81:
					message = getResourceName("accountNotActive");
					break;
				case 82:
					message = getResourceName("accountServiceNotActive");
					break;
				case 83:
					message = getResourceName("accountServiceNotRegister");
					break;
				case 84:
					message = getResourceName("accountasignanother");
					break;
				case 85:
					message = getResourceName("incorrectpin");
					break;
				case 86:
					message = getResourceName("accountMobileNotRegister");
					break;
				case 114:
					message = getResourceName("emailnotsend");
					break;
				case 115:
					message = getResourceName("exceedTransitionCountLimit");
					break;
				case 118:
					message = getResourceName("installmentamountcoefficientexceeds");
					break;
			}
			// Failure adds exactly one result pair, between empty pairs.
			nameValues.put(getResourceName("result"), message);
			nameValues.put("", "");
		}
	}
	
	/**
	 * Each recognized two-letter status code is used directly as its own resource key. Any other
	 * code, including a different case or surrounding spaces, gives an empty string, and a null
	 * code throws on equals.
	 */
	private String getChequeStatus(String chequestatus) {
		
		String tmpResponse = "";
		if ( chequestatus.equals("CL") )
			tmpResponse = (getResourceName("CL"));
		else if ( chequestatus.equals("RT") )
			tmpResponse = (getResourceName("RT"));
		else if ( chequestatus.equals("PS") )
			tmpResponse = (getResourceName("PS"));
		else if ( chequestatus.equals("NP") )
			tmpResponse = (getResourceName("NP"));
		else if ( chequestatus.equals("DB") )
			tmpResponse = (getResourceName("DB"));
		else if ( chequestatus.equals("TB") )
			tmpResponse = (getResourceName("TB"));
		else if ( chequestatus.equals("PR") )
			tmpResponse = (getResourceName("PR"));
		
		return tmpResponse;

	}
}
