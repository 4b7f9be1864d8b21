package ru.elbevia.utils.struct;

/**
 * Doubly linked list that can be changed while it is walked: a removed element is marked removed
 * and keeps its link to the element that followed it, so the walk goes on from it.
 */
public class SLinkedList<T> {

	public class ElementLinkedList {
		private T mValue;
		private ElementLinkedList mPrev = null;
		private ElementLinkedList mNext = null;
		private boolean mRemoved = false;

		private ElementLinkedList(T pValue) {
			mValue = pValue;
		}

		public T get() {
			return mValue;
		}

		public ElementLinkedList next() {
			return mNext;
		}

		public boolean isRemoved() {
			return mRemoved;
		}
	}

	private ElementLinkedList mFirst = null;
	private ElementLinkedList mLast = null;

	public void add(T pValue) {
		ElementLinkedList element = new ElementLinkedList(pValue);
		if (mLast == null)
			mFirst = element;
		else {
			mLast.mNext = element;
			element.mPrev = mLast;
		}
		mLast = element;
	}

	public ElementLinkedList getFirst() {
		return mFirst;
	}

	public void remove(ElementLinkedList pElement) {
		if (pElement.mRemoved)
			return;
		pElement.mRemoved = true;
		if (pElement.mPrev == null)
			mFirst = pElement.mNext;
		else
			pElement.mPrev.mNext = pElement.mNext;
		if (pElement.mNext == null)
			mLast = pElement.mPrev;
		else
			pElement.mNext.mPrev = pElement.mPrev;
	}
}
