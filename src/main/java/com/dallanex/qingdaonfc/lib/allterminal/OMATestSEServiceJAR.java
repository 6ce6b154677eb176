/*
 * Wraps the SIMalliance Open Mobile API to reach a secure element: it binds an SEService, lists
 * its readers, picks one by name prefix, opens a session on it, opens a basic channel to one of
 * two fixed AIDs and sends APDUs over that channel. Every step reads or writes the shared instance
 * fields, so calls must follow this order: obtainArrangeConnection, getReaders once the service
 * callback has fired, getReader, initSession or initSessionAbstract, openChannel or openChannel1,
 * then transmit. shutdownSeService tears everything down in reverse and clears the fields so the
 * sequence can start again.
 */
package com.dallanex.qingdaonfc.lib.allterminal;

import android.content.Context;

import com.dallanex.qingdaonfc.lib.utils.LogUtils;
import com.dallanex.qingdaonfc.lib.utils.StringUtil;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.SEService;
import org.simalliance.openmobileapi.Session;

public class OMATestSEServiceJAR extends AbstractOMATestSEService {
	private SEService _seService = null;
	private Context _context;
	private SEService.CallBack _listener = null;
	/**
	 * Reader list cached by getReaders and searched by getReader; it keeps its last value while
	 * the service is null.
	 */
	private Reader[] _readers = null;
	/**
	 * Reader chosen by getReader and opened by initSession; it stays unchanged when no name
	 * matches.
	 */
	private Reader _reader;
	private Session _session = null;
	private Channel _channel = null;

	@Override
	public void obtainArrangeConnection(Context context, SEService.CallBack mListener) {
		LogUtils.i("obtainArrangeConnection start");
		this._context = context;
		this._listener = mListener;
		// Only the first call binds a service; later calls update _context and _listener but keep
		// the existing service until shutdownSeService clears it. If the constructor throws, the
		// failure is only logged and _seService stays null, so getReaders keeps returning the old
		// cache.
		if(_seService==null) {
			LogUtils.i("new SEServiceJAR(_context, _listener)等待链接中。。。");
			try {
				_seService = new SEService(_context, _listener);
			} catch (Exception e) {
				LogUtils.i("异常：" + e.getMessage());
				LogUtils.i("new SEService(_context, _listener)异常。。。");
				e.printStackTrace();
			}
		}
		LogUtils.i("obtainArrangeConnection end");
	}
	
	@SuppressWarnings("static-access")
	public Reader[] getReaders() {
		LogUtils.i("getReaders start");
		// Without a service this returns whatever _readers already held, possibly null.
		if(_seService!=null) {
                _readers = _seService.getReaders();
				LogUtils.i("getReaders 。。");
		}
		LogUtils.i("getReaders end");

		return _readers;
	}
	
	@Override
	public void getReader(String readerName) {
		LogUtils.i("getReader start");
		if (_readers != null && _readers.length >= 1) {
			int index = 0;
			// The loop variable shadows the _reader field, so only the assignment after the loop
			// changes the field. index counts readers passed over before the first one whose
			// non-empty name starts with readerName; e.g. names ["SIM1", "eSE1"] with readerName
			// "eSE" break at index 1, while no match leaves index equal to the array length.
			for (Reader _reader : _readers) {
				LogUtils.i("Reader 名字：" + _reader.getName());
				if (StringUtil.isNotEmpty(_reader.getName())) {
					if (_reader.getName().startsWith(readerName)) {
						break;
					} else {
						index++;
						continue;
					}
				} else {
					index++;
					continue;
				}
			}
			// index equal to the length means no match, and the field keeps its previous reader.
			if (index < _readers.length) {
				LogUtils.i("reader下标=" + index);
				_reader = _readers[index];
				LogUtils.i("reader赋值，名字是=" + _reader.getName());
			} else {
				LogUtils.i(readerName + " reader not exist");
			}
		} else {
			LogUtils.i("_readers is null");
		}
		LogUtils.i("getReader end");
	}
	
	public Session initSession() {
		LogUtils.i("initSession start");
		// With no reader the method still returns the current _session field, which may be one
		// opened earlier.
		if (_reader==null) {
			LogUtils.i("reader赋值是null");
		}
		else {
			LogUtils.i("reader已赋值");
		
			try {
				_session = _reader.openSession();
				LogUtils.i("得到session ");
			} 	catch (Exception e) {

				LogUtils.i("初始化session失败" + e.getMessage());
				e.printStackTrace();
				if (_session != null && !_session.isClosed()) {
					_session.close();
					_session = null;
					LogUtils.i("初始化session异常，关闭 _session");
				}
			}
		}
		LogUtils.i("initSession end");
		return _session;
	}

	@Override
	public boolean openChannel() throws Exception {
		LogUtils.i("openChannel start A0000000032660869807010000000000");
		boolean rtn_status = false;
		byte[] aid = CplcUtils.hexStringToBytes("A0000000032660869807010000000000");
		try {
			// Requires a session from initSession: a null _session throws here and, like any
			// failure in this block, reaches the caller after the cleanup below.
			LogUtils.i("_session= " + _session.toString());
			// A channel left from an earlier open is closed before _channel is replaced, so it is
			// not left open behind the new one.
			if (_channel != null) {
				LogUtils.e("_channel.close();_channel=" + _channel.toString());
				_channel.close();
				LogUtils.i("有残留通道，先清空");
			}
			LogUtils.i("内部openBasicChannel调用aid= " + aid);
			_channel = _session.openBasicChannel(aid);
			LogUtils.i("打开通道成功:" + _channel.getSelectResponse().toString());
			rtn_status = true;
		} catch (Exception e) {
			LogUtils.i("打开通道异常:" + e.getMessage());

			if (_channel != null) {
				LogUtils.i("打开通道失败_channel.close()");
				_channel.close();
				LogUtils.i("有残留通道，先清空");
			}
			// Because failures are rethrown, the method only ever returns true; callers learn of
			// failure through the exception.
			throw e;
		}
		LogUtils.i("openChannel end");
		return rtn_status;
	}

	/**
	 * Same steps as openChannel but selects a different fixed AID; both share _channel, so opening
	 * one closes the channel the other opened.
	 */
	@Override
	public boolean openChannel1() throws Exception {
		LogUtils.i("openChannel start A00000063201010526600051494E4744");
		boolean rtn_status = false;
		byte[] aid = CplcUtils.hexStringToBytes("A00000063201010526600051494E4744");
		try {
			LogUtils.i("aid= " + StringUtil.bytesToHexString(aid));
			LogUtils.i("_session= " + _session.toString());
			if (_channel != null) {
				LogUtils.i("_channel.close();_channel=" + _channel.toString());
				_channel.close();
				LogUtils.i("有残留通道，先清空");
			}
			LogUtils.i("内部openBasicChannel调用");
			_channel = _session.openBasicChannel(aid);
			LogUtils.i("打开通道成功:" + _channel.getSelectResponse().toString());
			rtn_status = true;
		} catch (Exception e) {
			LogUtils.i("打开通道异常:" + e.getMessage());
			if (_channel != null) {
				LogUtils.i("打开通道失败_channel.close()");
				_channel.close();
				LogUtils.i("有残留通道，先清空");
			}
			throw e;
		}
		LogUtils.i("openChannel end");
		return rtn_status;
	}

	@Override
	public byte[] transmit(byte[] apduCmd) throws Exception {
		LogUtils.i("transmit start");
		byte[] rtn_data = null;
		// Returns null instead of throwing when no channel is open; exceptions from the channel's
		// own transmit propagate.
		if (_channel != null && !_channel.isClosed()) {
			LogUtils.i("transmit start 2");
			rtn_data = _channel.transmit(apduCmd);
			LogUtils.i("transmit end 2");
		}
		LogUtils.i("transmit end");
		return rtn_data;
	}

	@Override
	public void shutdownSeService() {
		LogUtils.i("shutdownSeService start");
		// Closes channel, session and service in that order, each in its own try so a failure in
		// one does not stop the later ones; nulling each field lets obtainArrangeConnection and
		// initSession start fresh.
		try {
			if (_channel!= null) {
				_channel.close();
				_channel = null;
				LogUtils.i("shutdown  _channel");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (_session != null) {
				_session.close();
				_session = null;
				LogUtils.i("shutdown _session");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (_seService != null) {
				_seService.shutdown();
				_seService = null;
				LogUtils.i("shutdown _seService");
			}
		} catch (Exception e) {
			LogUtils.i("shutdownSeService异常");
			e.printStackTrace();
		}
		LogUtils.i("shutdownSeService end");
	}
	@Override
	public boolean initSessionAbstract() {
		// True exactly when initSession hands back a non-null session.
		boolean rtn_status = true;
		if (initSession() != null) {
		} else {
			rtn_status = false;
		}
		return rtn_status;
	}	
	
	@Override
	public boolean isChannelOk() {
		boolean rtn_status = false;
		// Judges only from a freshly fetched reader list: true if any reader has a non-null name;
		// _channel is not inspected. With no service the cached list is used.
		Reader[] _readers = getReaders();
		if (_readers != null) {	
			for(int i=0;i<_readers.length;i++) {
				if(_readers[i].getName()!=null) {
					rtn_status = true;
					break;
				}
			}
		}
		return rtn_status;
	}

}
